package harness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PrefsHelper;
import unnamed.RangeSeekBar;
import video.art.official.videocompressor.R;
import video.art.official.videocompressor.activity.progressShowActivity;
import video.art.official.videocompressor.gallery.GalleryActivityNew;
import video.art.official.videocompressor.other_class.activity.WelcomeActivity;
import video.art.official.videocompressor.videoutility.ActivityCompress;

/**
 * Compress as a user does it: a 25 s clip with sound, found in the gallery from the welcome
 * screen's Start, compressed in medium and then in a custom size (0 and an oversized value are
 * refused first), and a third job cancelled. Outputs are checked with ffprobe; screenshots go to
 * target/screens/compress-*.png.
 */
public class CompressScenario extends AppHarness {

    /** A clip of busy picture and a tone, so its bitrate stays near the 4M asked for. */
    static File makeBusyClip(AppHarness h, String relativePath, int seconds) {
        File out = storage(relativePath);
        out.getParentFile().mkdirs();
        run("ffmpeg", "-nostdin", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
                "testsrc2=size=1280x720:rate=25:duration=" + seconds + ",noise=alls=30:allf=t",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:v", "libx264", "-preset", "ultrafast",
                "-b:v", "4M", "-pix_fmt", "yuv420p", "-c:a", "aac", "-b:a", "128k", "-shortest", out.getAbsolutePath());
        h.describe(out);
        return out;
    }

    /** Prepares the screen's VideoView as the player would once the clip is loaded. */
    public static void prepare(Activity screen, File clip) throws Exception {
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(clip.getAbsolutePath());
        player.prepare();
        VideoView view = screen.findViewById(R.id.addcutsvideoview);
        shadowOf(view).getOnPreparedListener().onPrepared(player);
    }

    /** Drags one thumb of the screen's range bar from one share of its width to another. */
    static RangeSeekBar<?> drag(Activity screen, float from, float to) {
        RangeSeekBar<?> bar = bar(screen);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {from, to, to};
        for (int i = 0; i < 3; i++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], xs[i] * bar.getWidth(), bar.getHeight() / 2f, 0));
        }
        return bar;
    }

    static RangeSeekBar<?> bar(Activity screen) {
        return (RangeSeekBar<?>) ((ViewGroup) screen.findViewById(R.id.seekLayout)).getChildAt(0);
    }

    /**
     * Opens the progress screen over the screen that started the job, waits for ffmpeg's end, tells
     * the media framework the output's facts, waits for the done view, and goes back.
     */
    static progressShowActivity runJob(AppHarness h, ActivityController<?> screen, String shot) {
        progressShowActivity progress = h.startNextActivity(progressShowActivity.class);
        screen.pause().stop();
        h.pump();
        long end = System.currentTimeMillis() + 180000;
        while (PrefsHelper.getBoolean(h.app, PrefsHelper.KEY_JOB_RUNNING) && System.currentTimeMillis() < end) {
            SystemClock.sleep(100);
        }
        h.describe(output(h));
        h.waitUntil("the done view", 180000, () -> progress.findViewById(R.id.btnDoneLayout).getVisibility() == View.VISIBLE);
        h.screenshot(progress, shot);
        screen.restart().start().resume();
        return progress;
    }

    /** Opens the gallery from one of the welcome screen's entries, as a user does. */
    static GalleryActivityNew openGallery(AppHarness h, int entry) {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(entry).performClick();
        GalleryActivityNew gallery = h.startNextActivity(GalleryActivityNew.class);
        h.pump();
        return gallery;
    }

    /** Welcome's entry, then the Movies folder, then the video: the screen that the tap opens. */
    static <T extends Activity> ActivityController<T> openVideo(AppHarness h, int entry, String video, Class<T> screen) {
        GalleryActivityNew gallery = openGallery(h, entry);
        tap((GridView) gallery.findViewById(R.id.gridview12), "Movies");
        tap((GridView) gallery.findViewById(R.id.gridview12), video);
        return Robolectric.buildActivity(screen, shadowOf(h.app).getNextStartedActivity()).setup();
    }

    /** Starts a job with the screen's button and cancels it once ffmpeg writes: no output is left. */
    static void startAndCancel(AppHarness h, Activity screen, int button) throws Exception {
        screen.findViewById(button).performClick();
        progressShowActivity progress = h.startNextActivity(progressShowActivity.class);
        File cancelled = output(h);
        h.waitUntil("ffmpeg writing", 30000, cancelled::exists);
        progress.findViewById(R.id.nbtnCancel).performClick();
        h.pump();
        Thread.sleep(1000);
        assertFalse(cancelled.exists());
    }

    static double megabytes(String shown) {
        return Double.parseDouble(shown.replace("MB", "").trim());
    }

    static File output(AppHarness h) {
        return new File(PrefsHelper.getString(h.app, PrefsHelper.KEY_OUTPUT_PATH));
    }

    static void assertPlayableMp4(File out, double seconds) {
        assertTrue(probe(out, "format=format_name").contains("mp4"));
        assertEquals(seconds, Double.parseDouble(probe(out, "format=duration")), 0.3);
        assertTrue(probe(out, "stream=codec_type").contains("audio"));
    }

    @Test
    public void compress() throws Exception {
        File clip = makeBusyClip(this, "Movies/holiday.mp4", 25);
        File folder = storage("VideoEditors/CompressVideo");

        ActivityController<ActivityCompress> screen = openVideo(this, R.id.ll_start, "holiday.mp4", ActivityCompress.class);
        ActivityCompress compress = screen.get();
        prepare(compress, clip);
        pump();

        assertEquals(String.format("%.2f MB", clip.length() / 1048576.0), text(compress, R.id.textsizeValue));
        assertEquals("mp4", text(compress, R.id.textformatValue));
        assertEquals(View.VISIBLE, compress.findViewById(R.id.back_medium).getVisibility());
        String mediumEstimate = text(compress, R.id.textcompressSize);
        assertTrue(text(compress, R.id.textCompressPercentage).matches("-\\d+%"));
        compress.findViewById(R.id.btnlow).performClick();
        assertTrue(megabytes(text(compress, R.id.textcompressSize)) < megabytes(mediumEstimate));
        compress.findViewById(R.id.btnmedium).performClick();
        // the left thumb dragged onto the right one stays 1000 ms before it
        RangeSeekBar<?> bar = drag(compress, 0.01f, 0.999f);
        assertEquals(1000, ((Integer) bar.getSelectedMaxValue()) - (Integer) bar.getSelectedMinValue());
        drag(compress, 0.9f, 0f);
        assertEquals(0, bar.getSelectedMinValue());
        assertEquals(mediumEstimate, text(compress, R.id.textcompressSize));
        screenshot(compress, "compress-screen");

        // medium
        compress.findViewById(R.id.CompressButton).performClick();
        progressShowActivity progress = runJob(this, screen, "compress-done-medium");
        File medium = output(this);
        assertEquals(folder, medium.getParentFile());
        assertPlayableMp4(medium, 25);
        assertTrue(medium.length() < clip.length());
        assertEquals(megabytes(mediumEstimate), medium.length() / 1048576.0, megabytes(mediumEstimate) * 0.15);
        assertFalse(text(progress, R.id.original).isEmpty());
        assertFalse(text(progress, R.id.created).isEmpty());
        System.out.println("medium: shown " + mediumEstimate + ", made " + medium.length() + " bytes, " + text(progress, R.id.original) + " -> " + text(progress, R.id.created));

        // custom: 0 refused, a size over the clip's own estimate refused, 4 MB taken
        compress.findViewById(R.id.btncustom).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        EditText input = custom.findViewById(R.id.editTextDialogUserInput);
        input.setText("0");
        custom.findViewById(R.id.ok_button).performClick();
        assertEquals("Invalid Value", input.getHint().toString());
        assertTrue(custom.isShowing());
        input.setText("500");
        custom.findViewById(R.id.ok_button).performClick();
        Dialog gotIt = ShadowDialog.getLatestDialog();
        assertNotNull(gotIt.findViewById(R.id.gotit));
        screenshot(compress, "compress-custom-refused");
        gotIt.findViewById(R.id.gotit).performClick();
        input.setText("4");
        custom.findViewById(R.id.ok_button).performClick();
        assertFalse(custom.isShowing());
        assertEquals("4 MB", text(compress, R.id.textcompressSize));
        compress.findViewById(R.id.CompressButton).performClick();
        progress = runJob(this, screen, "compress-done-custom");
        File custom4 = output(this);
        assertPlayableMp4(custom4, 25);
        assertEquals(4.0, custom4.length() / 1048576.0, 0.6);
        System.out.println("custom: made " + custom4.length() + " bytes, " + text(progress, R.id.original) + " -> " + text(progress, R.id.created));

        // cancel while running leaves no output and returns to the welcome screen
        startAndCancel(this, compress, R.id.CompressButton);
        assertEquals(2, folder.listFiles((dir, name) -> !name.startsWith(".")).length);
        startNextActivity(WelcomeActivity.class);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the gallery item whose name is shown as name. */
    static void tap(GridView grid, String name) {
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, grid);
            TextView label = item.findViewById(R.id.thumb_name);
            if (label != null && name.equals(label.getText().toString())) {
                item.performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no gallery item " + name);
    }
}
