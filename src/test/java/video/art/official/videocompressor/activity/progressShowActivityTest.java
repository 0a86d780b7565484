package video.art.official.videocompressor.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdHelper;
import unnamed.PrefsHelper;
import unnamed.VideoJobReceiver;
import video.art.official.videocompressor.R;
import video.art.official.videocompressor.other_class.activity.WelcomeActivity;

public class progressShowActivityTest extends AppHarness {

    private static void writeProgress(String text) throws Exception {
        File progress = new File(VideoJobReceiver.getVideoEditorsFilePath());
        File next = new File(progress.getParent(), "progress.next");
        Files.write(next.toPath(), text.getBytes(StandardCharsets.UTF_8));
        Files.move(next.toPath(), progress.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void barFollowsTheProgressFileThenTheDoneViewShowsTheOutput() throws Exception {
        File input = makeClip("Movies/in.mp4", 2, "320x240", true);
        File output = makeClip("VideoEditors/CompressVideo/out.mp4", 2, "160x120", true);
        PrefsHelper.putString(app, PrefsHelper.KEY_INPUT_PATH, input.getAbsolutePath());
        PrefsHelper.putString(app, PrefsHelper.KEY_OUTPUT_PATH, output.getAbsolutePath());
        PrefsHelper.putLong(app, PrefsHelper.KEY_DURATION, 2000L);
        AdHelper.getInstance(app).setState(1);
        VideoJobReceiver.isFinished = false;
        WelcomeActivity.launchFlag = 3;
        writeProgress("out_time_ms=1000000\nprogress=continue\n");

        final progressShowActivity screen = Robolectric.buildActivity(progressShowActivity.class,
                new Intent().putExtra("flag", "Conandcom")).setup().get();
        final View root = screen.getWindow().getDecorView();
        waitUntil("half way", 10000, () -> progressShowActivity.progressBar.getProgress() == 50);
        assertEquals("50%", text(root, R.id.textView1));

        writeProgress("out_time_ms=2000000\nprogress=end\n");
        waitUntil("the done view", 10000, () -> root.findViewById(R.id.btnDoneLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.progressLayout).getVisibility());
        assertEquals("out.mp4", text(root, R.id.vname));
        assertEquals("mp4", text(root, R.id.vformat));
        assertEquals(screen.formatSize(input.getAbsolutePath()), text(root, R.id.original));
        assertEquals(screen.formatSize(output.getAbsolutePath()), text(root, R.id.created));

        root.findViewById(R.id.ivInfo).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("160x120", ((TextView) info.findViewById(R.id.txtresolution)).getText().toString());
        assertEquals("00:00:02", ((TextView) info.findViewById(R.id.txtduration)).getText().toString());

        root.findViewById(R.id.btnPlay).performClick();
        assertEquals(output.getAbsolutePath(), startNextActivity(ActivityViewVideo.class).getIntent().getStringExtra("videofilename"));
    }
}
