package harness;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import mediastore.MediaStoreStandIn;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

import video.art.official.videocompressor.activity.progressShowActivity;

/**
 * Plays the phone's part for the app under Robolectric: grants the storage permissions the user
 * would grant, registers the media-store stand-in, makes real clips with the machine's ffmpeg and
 * tells the media framework their facts from ffprobe, runs the services and activities the app
 * starts, and takes screenshots into target/screens (or -Dscreens.dir).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppHarness {
    protected Application app;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    @Before
    public void setUpPhone() throws Exception {
        // FileProvider keeps the storage root of the first test that shared; each test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
    }

    protected static File storage(String relativePath) {
        return new File(Environment.getExternalStorageDirectory(), relativePath);
    }

    /** Makes a real clip of the given length and size ("WxH"), with or without a sine tone. */
    protected File makeClip(String relativePath, int seconds, String size, boolean withAudio) {
        File out = storage(relativePath);
        out.getParentFile().mkdirs();
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-loglevel", "error", "-y",
                "-f", "lavfi", "-i", "testsrc=size=" + size + ":rate=25:duration=" + seconds));
        if (withAudio) {
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds));
        }
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-pix_fmt", "yuv420p", "-b:v", "2M"));
        if (withAudio) {
            cmd.addAll(Arrays.asList("-c:a", "aac", "-b:a", "128k", "-shortest"));
        }
        cmd.add(out.getAbsolutePath());
        run(cmd.toArray(new String[0]));
        describe(out);
        return out;
    }

    /**
     * Gives the media framework a real file's facts (from ffprobe) and its first frame. A file
     * without a picture, such as an MP3, gets only its duration and sound, as on a phone.
     */
    protected void describe(File file) {
        String path = file.getAbsolutePath();
        long durationMs = Math.round(Double.parseDouble(probe(file, "format=duration")) * 1000);
        String bitrate = probe(file, "format=bit_rate");
        String streams = probe(file, "stream=codec_type");
        boolean hasVideo = streams.contains("video");
        boolean hasAudio = streams.contains("audio");
        List<DataSource> sources = Arrays.asList(DataSource.toDataSource(path),
                DataSource.toDataSource(app, Uri.fromFile(file)), DataSource.toDataSource(app, Uri.parse(path)));
        for (DataSource source : sources) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, bitrate);
            if (hasAudio) {
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
            }
            ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
        }
        if (!hasVideo) {
            return;
        }
        String[] size = probe(file, "stream=width,height").split("\\R")[0].split(",");
        File frameFile = new File(file.getParentFile(), "." + file.getName() + ".png");
        run("ffmpeg", "-nostdin", "-loglevel", "error", "-y", "-i", path, "-frames:v", "1", frameFile.getAbsolutePath());
        Bitmap frame = BitmapFactory.decodeFile(frameFile.getAbsolutePath());
        frameFile.delete();
        for (DataSource source : sources) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, size[0]);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, size[1]);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
            for (long timeUs : new long[]{-1, 0, 1, durationMs * 500}) {
                ShadowMediaMetadataRetriever.addFrame(source, timeUs, frame);
            }
        }
    }

    /** One ffprobe field list of a file, e.g. "format=duration", as plain values. */
    protected static String probe(File file, String entries) {
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", file.getAbsolutePath()).trim();
    }

    protected static String run(String... command) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectInput(new File("/dev/null")).start();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IllegalStateException(String.join(" ", command) + "\n" + output);
            }
            return output;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds and shows the activity that the app asked the system to start next. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startNextActivity(Class<T> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Opens the progress screen that a job started and waits, without running the main looper,
     * until ffmpeg has ended (the job's service has started the result service), so that its result
     * is not delivered yet.
     */
    protected progressShowActivity openProgressUntilFfmpegEnds() {
        progressShowActivity progress = startNextActivity(progressShowActivity.class);
        pump();
        long end = System.currentTimeMillis() + 120000;
        while (shadowOf(app).peekNextStartedService() == null && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return progress;
    }

    /** Hands a finished activity's result back to the activity that started it for a result. */
    protected void deliverResult(Activity caller, Activity finished) {
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * Lets the main looper run, starts the services the app started (one instance per class, as
     * Android keeps) and destroys the ones it stopped.
     */
    protected void pump() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            if (controller == null) {
                controller = Robolectric.buildService(serviceClass(name), intent).create();
                services.put(name, controller);
            }
            controller.withIntent(intent).startCommand(0, 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> controller = services.remove(intent.getComponent().getClassName());
            if (controller != null) {
                controller.destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(String name) {
        try {
            return (Class<? extends Service>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pumps until the condition holds; fails after timeoutMs. */
    protected void waitUntil(String what, long timeoutMs, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            pump();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The screen's wake lock is held while it is started, let go when it stops, and taken again when it restarts. */
    protected static void assertKeptOnOnlyWhileStarted(ActivityController<? extends Activity> controller) {
        PowerManager.WakeLock screenOn = ShadowPowerManager.getLatestWakeLock();
        assertTrue(screenOn.isHeld());
        controller.pause().stop();
        assertFalse(screenOn.isHeld());
        controller.restart();
        assertTrue(screenOn.isHeld());
    }

    /** Draws the activity's whole window into target/screens/NAME.png and returns the file. */
    protected File screenshot(Activity activity, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screens.dir", "target/screens"), name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }
}
