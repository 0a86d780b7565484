/*
 * Drives the convert screen through the shared helpers of CompressScenario and AppHarness: a click
 * starts each job, runJob waits for it to finish, and output reads the file path the app saved in
 * its preferences. The dialog helpers act on whatever ShadowDialog reports as the latest dialog,
 * so each one must follow the click that shows it. The test depends on step order: the format,
 * video and audio choices and the shortened range are all set before the second ConvertButton
 * click starts the .mkv job.
 */
package harness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.Spinner;

import java.io.File;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import video.art.official.videocompressor.R;
import video.art.official.videocompressor.other_class.activity.WelcomeActivity;
import video.art.official.videocompressor.videoutility.ActivityConvert;

/**
 * Convert as a user does it, from the welcome screen's Convert, a folder and a video: defaults give
 * an .mp4; then .mkv with MPEG-4, 640:360, 24 fps, 1000k, AAC, 128k, 44100 and one channel on a
 * shortened range, checked with ffprobe; then a third convert cancelled. The dialogs' Cancel and
 * the lock box are tried on the way. Screenshots go to target/screens/convert-*.png.
 */
public class ConvertScenario extends AppHarness {

    /**
     * Matches with equals against each adapter item, so an item matches only if it equals the
     * given string; fails the test if no entry matches.
     */
    private static void choose(Dialog dialog, int spinnerId, String value) {
        Spinner spinner = dialog.findViewById(spinnerId);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (value.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no " + value);
    }

    /**
     * Returns the most recently shown dialog, which is an earlier one if the click shows none.
     */
    private Dialog open(ActivityConvert convert, int buttonId) {
        convert.findViewById(buttonId).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The path is read only after runJob returns, so it belongs to the job that just finished.
     */
    private File convertAndWait(ActivityController<ActivityConvert> controller, String shot) {
        CompressScenario.runJob(this, controller, shot);
        return CompressScenario.output(this);
    }

    @Test
    public void convert() throws Exception {
        File clip = CompressScenario.makeBusyClip(this, "Movies/trip.mp4", 20);
        ActivityController<ActivityConvert> controller = CompressScenario.openVideo(this, R.id.ll_convert, "trip.mp4", ActivityConvert.class);
        ActivityConvert convert = controller.get();
        CompressScenario.prepare(convert, clip);
        assertEquals("mp4", CompressScenario.text(convert, R.id.textformatValue));
        screenshot(convert, "convert-screen");

        // defaults: asked once, then an .mp4 of the whole clip
        convert.findViewById(R.id.ConvertButton).performClick();
        // The Convert button first asks for confirmation; this OK accepts the default settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        File plain = convertAndWait(controller, "convert-done-mp4");
        assertTrue(plain.getName().endsWith(".mp4"));
        CompressScenario.assertPlayableMp4(plain, 20);

        // settings (onStop put them back to defaults); Cancel keeps the old choice
        Dialog format = open(convert, R.id.btnformat);
        choose(format, R.id.spinner, ".mkv");
        format.findViewById(R.id.ok_button).performClick();
        format = open(convert, R.id.btnformat);
        choose(format, R.id.spinner, ".avi");
        format.findViewById(R.id.cancel_button).performClick();
        // Cancel must not overwrite the static choice, so .mkv from the earlier OK still stands.
        assertEquals(".mkv", ActivityConvert.containerFormat);

        Dialog video = open(convert, R.id.btnvideo);
        choose(video, R.id.spinner4, "MPEG-4");
        choose(video, R.id.spinner1, "24");
        choose(video, R.id.spinner2, "640:360");
        choose(video, R.id.spinner3, "1000k");
        CheckBox lock = video.findViewById(R.id.checkVideo);
        lock.performClick();
        // While the lock box is checked, the size spinner is narrowed to a single entry;
        // unchecking it must restore the 640:360 chosen before.
        assertEquals(1, ((Spinner) video.findViewById(R.id.spinner2)).getAdapter().getCount());
        screenshot(convert, "convert-video-locked");
        lock.performClick();
        assertEquals("640:360", ((Spinner) video.findViewById(R.id.spinner2)).getSelectedItem());
        video.findViewById(R.id.ok_button).performClick();

        Dialog audio = open(convert, R.id.btnaudio);
        choose(audio, R.id.spinner4, "AAC");
        choose(audio, R.id.spinner1, "128k");
        choose(audio, R.id.spinner2, "44100");
        choose(audio, R.id.spinner3, "1");
        audio.findViewById(R.id.ok_button).performClick();

        // the right thumb dragged to the middle shortens the range
        CompressScenario.drag(convert, 1f, 0.5f);
        unnamed.RangeSeekBar<?> bar = CompressScenario.bar(convert);
        int startMs = (Integer) bar.getSelectedMinValue();
        int endMs = (Integer) bar.getSelectedMaxValue();
        // Half the width of a 20 s clip lands near 10000 ms; the 15000 bound only checks that the
        // range got shorter while its start stayed at 0.
        assertTrue(endMs < 15000 && startMs == 0);

        convert.findViewById(R.id.ConvertButton).performClick();
        File mkv = convertAndWait(controller, "convert-done-mkv");
        assertTrue(mkv.getName().endsWith(".mkv"));
        assertEquals(storage("VideoEditors/CompressVideo"), mkv.getParentFile());
        assertTrue(probe(mkv, "format=format_name").contains("matroska"));
        // With startMs at 0, the output should last endMs, e.g. 10000 ms gives 10.0 s, within 0.3
        // s.
        assertEquals(endMs / 1000.0, Double.parseDouble(probe(mkv, "format=duration")), 0.3);
        // select_streams limits each probe to one stream type, so csv=p=0 yields a single
        // comma-joined line such as mpeg4,640,360,24/1.
        String v = run("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=codec_name,width,height,r_frame_rate", "-of", "csv=p=0", mkv.getAbsolutePath()).trim();
        String a = run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=codec_name,sample_rate,channels", "-of", "csv=p=0", mkv.getAbsolutePath()).trim();
        long bitrate = Long.parseLong(probe(mkv, "format=bit_rate"));
        System.out.println("mkv: " + v + " | " + a + " | " + bitrate + " bit/s, " + (endMs / 1000.0) + " s");
        assertEquals("mpeg4,640,360,24/1", v);
        assertEquals("aac,44100,1", a);
        // 1000k video plus 128k audio gives 1128000 bit/s, with a tolerance of 250000 bit/s.
        assertEquals(1128000, bitrate, 250000);

        // cancel while converting leaves no output and returns to the welcome screen
        CompressScenario.startAndCancel(this, convert, R.id.ConvertButton);
        // Fails unless the cancel has made the app start the welcome screen next.
        startNextActivity(WelcomeActivity.class);
    }
}
