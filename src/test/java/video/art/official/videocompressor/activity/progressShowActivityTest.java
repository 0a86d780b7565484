/*
 * Tests progressShowActivity against the state a job leaves: paths and duration in PrefsHelper,
 * AdHelper's state, static flags on three classes, and the progress file. The screen polls that
 * file and turns out_time_ms against the stored duration into a percentage. On progress=end it
 * swaps the bar for a done view with name, format, sizes, info, play, share and delete. The first
 * two tests write the progress file by hand. The last two run real edits through
 * VideoJobReceiver.startJob.
 */
package video.art.official.videocompressor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.dorsalia.fragmentexample.ActivityViewVideo;

import harness.AppHarness;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdHelper;
import unnamed.PrefsHelper;
import unnamed.VideoJobReceiver;
import video.art.official.videocompressor.R;
import video.art.official.videocompressor.other_class.activity.WelcomeActivity;
import video.art.official.videocompressor.videoutility.BroadcastReciever.CompletionReciever;

public class progressShowActivityTest extends AppHarness {

    /**
     * The new text is written in full to progress.next before it takes the progress file's name,
     * so a poll does not read a half-written file.
     */
    private static void writeProgress(String text) throws Exception {
        File progress = new File(VideoJobReceiver.getVideoEditorsFilePath());
        File next = new File(progress.getParent(), "progress.next");
        Files.write(next.toPath(), text.getBytes(StandardCharsets.UTF_8));
        Files.move(next.toPath(), progress.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the screen on a compress job of input into output, with the progress file so far. */
    private progressShowActivity open(File input, File output, String progress) throws Exception {
        // The 2000 ms duration is what percentages are taken against. out_time_ms counts
        // microseconds, so 1000000 gives 1000 / 2000 = 50%.
        PrefsHelper.putString(app, PrefsHelper.KEY_INPUT_PATH, input.getAbsolutePath());
        PrefsHelper.putString(app, PrefsHelper.KEY_OUTPUT_PATH, output.getAbsolutePath());
        PrefsHelper.putLong(app, PrefsHelper.KEY_DURATION, 2000L);
        // These are static or stored values, so each open sets them again instead of inheriting an
        // earlier test's.
        AdHelper.getInstance(app).setState(1);
        VideoJobReceiver.isFinished = false;
        WelcomeActivity.launchFlag = 3;
        CompletionReciever.sourcePath = input.getAbsolutePath();
        writeProgress(progress);
        // The controller is kept so a test can later pause, stop and destroy this same activity.
        controller = Robolectric.buildActivity(progressShowActivity.class, new Intent().putExtra("flag", "Conandcom")).setup();
        return controller.get();
    }

    private ActivityController<progressShowActivity> controller;

    /**
     * Counts this process's open descriptors through /proc/self/fd, which only exists on Linux.
     */
    private static int openFiles() {
        return new File("/proc/self/fd").list().length;
    }

    @Test
    public void barFollowsTheProgressFileThenTheDoneViewShowsTheOutput() throws Exception {
        File input = makeClip("Movies/in.mp4", 2, "320x240", true);
        File output = makeClip("VideoEditors/CompressVideo/out.mp4", 2, "160x120", true);
        final progressShowActivity screen = open(input, output, "out_time_ms=1000000\nprogress=continue\n");
        final View root = screen.getWindow().getDecorView();
        waitUntil("half way", 10000, () -> progressShowActivity.progressBar.getProgress() == 50);
        assertEquals("50%", text(root, R.id.textView1));
        // The file was emptied after that read: the polls that find no time line leave no file open.
        int open = openFiles();
        // Two seconds of polls on an emptied file may add at most four descriptors. A poll that
        // never closed its reader would exceed that.
        Thread.sleep(2000);
        assertTrue(openFiles() < open + 5);

        // progress=end switches to the done view and hides the progress layout.
        writeProgress("out_time_ms=2000000\nprogress=end\n");
        waitUntil("the done view", 10000, () -> root.findViewById(R.id.btnDoneLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.progressLayout).getVisibility());
        assertEquals("out.mp4", text(root, R.id.vname));
        assertEquals("mp4", text(root, R.id.vformat));
        // Compared with the screen's own formatSize, so this checks which file each row shows, not
        // the size format.
        assertEquals(screen.formatSize(input.getAbsolutePath()), text(root, R.id.original));
        assertEquals(screen.formatSize(output.getAbsolutePath()), text(root, R.id.created));

        // The info dialog shows the output's 160x120 size and its 2 s length as 00:00:02.
        root.findViewById(R.id.ivInfo).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("160x120", ((TextView) info.findViewById(R.id.txtresolution)).getText().toString());
        assertEquals("00:00:02", ((TextView) info.findViewById(R.id.txtduration)).getText().toString());

        root.findViewById(R.id.btnPlay).performClick();
        assertEquals(output.getAbsolutePath(), startNextActivity(ActivityViewVideo.class).getIntent().getStringExtra("videofilename"));

        // The screen is kept on while the job's screen lives, and let go when it closes.
        PowerManager.WakeLock screenOn = ShadowPowerManager.getLatestWakeLock();
        assertTrue(screenOn.isHeld());
        controller.pause().stop().destroy();
        assertFalse(screenOn.isHeld());
    }

    @Test
    public void shareButtonsSendTheOutputAndDeletesAskFirst() throws Exception {
        File input = makeClip("Movies/in.mp4", 1, "160x120", false);
        File output = makeClip("VideoEditors/CompressVideo/out.mp4", 1, "160x120", false);
        progressShowActivity screen = open(input, output, "out_time_ms=1000000\nprogress=end\n");
        waitUntil("the done view", 10000, () -> screen.findViewById(R.id.btnDoneLayout).getVisibility() == View.VISIBLE);
        // Every share intent below must carry this FileProvider URI of the output.
        Uri stream = FileProvider.getUriForFile(app, "video.art.official.videocompressor.provider", output);

        // each app's button: its toast while the app is missing, else the output sent to that app
        int[] buttons = {R.id.btnShareFacebook, R.id.btnShareTwiter, R.id.btnShareinstagram, R.id.btnShareWhatsapp};
        String[] apps = {"com.facebook.katana", "com.twitter.android", "com.instagram.android", "com.whatsapp"};
        String[] toasts = {"FaceBook", "Twiter", "Instagram", "Whatsapp"};
        for (int i = 0; i < buttons.length; i++) {
            // With checkActivities(true), an intent to an uninstalled package fails to resolve, so
            // the button shows its toast. With false, the intent is recorded and its package, type
            // and stream can be checked.
            shadowOf(app).checkActivities(true);
            screen.findViewById(buttons[i]).performClick();
            assertEquals(toasts[i] + " have not been installed.", ShadowToast.getTextOfLatestToast());
            shadowOf(app).checkActivities(false);
            screen.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(app).getNextStartedActivity();
            assertEquals(apps[i], sent.getPackage());
            assertEquals("video/mp4", sent.getType());
            assertEquals(stream, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // "more" offers every app through a chooser
        screen.findViewById(R.id.btnShareHangout).performClick();
        pump();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(stream, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        // each delete asks first, then deletes its file and zeroes its size
        int[][] rows = {{R.id.Delete, R.id.original}, {R.id.Deletecreated, R.id.created}};
        File[] files = {input, output};
        for (int i = 0; i < rows.length; i++) {
            // The file still exists after the click, because deletion waits for Positive.
            screen.findViewById(rows[i][0]).performClick();
            assertTrue(files[i].exists());
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            pump();
            assertFalse(files[i].exists());
            // The emptied row reads 0MB, with no space before the unit.
            assertEquals("0MB", text(screen.getWindow().getDecorView(), rows[i][1]));
        }
    }

    /** Starts an editing job as the app does and opens its progress screen once ffmpeg has ended. */
    private progressShowActivity runEditJob(String flag, String... args) {
        new VideoJobReceiver().startJob(args, flag, app);
        return openProgressUntilFfmpegEnds();
    }

    @Test
    public void audioOutputsDoneViewShowsWithoutAResolution() throws Exception {
        File clip = makeClip("DCIM/a.mp4", 3, "320x240", true);
        // videoTomp3 on 0 to 2500 ms stores an audio file as the output path. describe tells the
        // media framework about it before the done view reads it.
        progressShowActivity screen = runEditJob("videoTomp3", clip.getAbsolutePath(), "0", "2500");
        File mp3 = new File(PrefsHelper.getString(app, PrefsHelper.KEY_OUTPUT_PATH));
        describe(mp3);
        View root = screen.getWindow().getDecorView();
        waitUntil("the done view", 10000, () -> root.findViewById(R.id.btnDoneLayout).getVisibility() == View.VISIBLE);
        assertEquals(mp3.getName(), text(root, R.id.vname));
        // Shows megabytes to two decimals: length / 10485.76 is MB × 100, rounded, then ÷ 100. So
        // 2621440 bytes gives 250 / 100 = 2.5 MB.
        assertEquals(Math.round(mp3.length() / 10485.76) / 100.0 + " MB", text(root, R.id.vsize));
        root.findViewById(R.id.ivInfo).performClick();
        // An audio-only output has no frame size, so the resolution text is empty.
        assertEquals("", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtresolution)).getText().toString());
    }

    @Test
    public void aFailedEditClosesTheScreenWithNoDoneView() throws Exception {
        // A text file with an .mp4 name makes the trim fail.
        File notAVideo = storage("DCIM/notes.mp4");
        notAVideo.getParentFile().mkdirs();
        Files.write(notAVideo.toPath(), "not a video".getBytes(StandardCharsets.UTF_8));
        File out = storage("VideoEditors/trim.mp4");
        progressShowActivity screen = runEditJob("trimvideo", notAVideo.getAbsolutePath(), "0", "1000", out.getAbsolutePath(), "trimSelected");
        // isFinished turns true when the job ends, here on failure. The sleep and pump let the
        // screen's poll and the failure toast run on the main looper.
        waitUntil("the failure", 10000, () -> VideoJobReceiver.isFinished);
        Thread.sleep(500);
        pump();
        assertTrue(screen.isFinishing());
        assertEquals("Video processing failed", ShadowToast.getTextOfLatestToast());
        assertFalse(out.exists());
        // A failed job never shows the done view and leaves no output file.
        assertEquals(View.GONE, screen.findViewById(R.id.btnDoneLayout).getVisibility());
    }
}
