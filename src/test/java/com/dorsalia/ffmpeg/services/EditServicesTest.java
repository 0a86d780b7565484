/*
 * Runs each editing job through VideoJobReceiver.startJob as the app does, then waits on the
 * receiver's isFinished flag and AdHelper's video success flag, where 1 means running, 2 success
 * and 3 failure. Outputs are checked by probing their duration, streams and size, or by grabbing a
 * frame. Most jobs run once on clips made by the harness and once on a path that does not exist,
 * which must fail. Some jobs read inputs from shared statics (EffectItem.items, TextItem.items,
 * GalleryActivityNew.selectedPaths), so these are filled before runJob. FilterService is checked
 * apart through the broadcast it sends.
 */
package com.dorsalia.ffmpeg.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import harness.AppHarness;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdHelper;
import unnamed.EffectItem;
import unnamed.PrefsHelper;
import unnamed.TextItem;
import unnamed.VideoJobReceiver;
import video.art.official.videocompressor.activity.progressShowActivity;
import video.art.official.videocompressor.gallery.GalleryActivityNew;
import video.art.official.videocompressor.other_class.activity.WelcomeActivity;

/** Each editing job VideoJobReceiver starts, run by its service, with its result coming back. */
public class EditServicesTest extends AppHarness {

    /** The progress screen registers a VideoJobReceiver for its job's action; TrimSegments' is the trim one. */
    @Before
    public void listen() {
        // The videoeditorfilter action is left out, so runFilter reads FilterService's result from
        // the recorded broadcasts instead.
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{"videoeditortrim", "videoeditorvideotomp3", "applygiffilter",
                "applytextfilter", "applyeffectfilter", "videoeditormerge", "videoeditorvideospeed"}) {
            filter.addAction("com.dorsalia.ffmpeg." + action);
        }
        app.registerReceiver(new VideoJobReceiver(), filter);
    }

    /** Starts a job as the app does and waits until its result reached VideoJobReceiver. */
    private File runJob(String flag, String... args) {
        new VideoJobReceiver().startJob(args, flag, app);
        // Both conditions must hold: the wait ends only once the receiver has the result and the
        // flag has moved off 1, to the 2 or 3 the asserts expect.
        waitUntil(flag, 60000, () -> VideoJobReceiver.isFinished && AdHelper.getInstance(app).getSuccessFlagVideo() != 1);
        // The path comes from prefs rather than the arguments, so jobs whose arguments name no
        // output, such as videoTomp3 and Mergevideo, can still be checked.
        return new File(PrefsHelper.getString(app, PrefsHelper.KEY_OUTPUT_PATH));
    }

    /** The same job on a missing input: failure reaches VideoJobReceiver, which toasts and deletes the output. */
    private void assertFails(String flag, String... args) {
        File out = runJob(flag, args);
        // Failure shows as flag 3, a toast and no output file left behind.
        assertEquals(3, AdHelper.getInstance(app).getSuccessFlagVideo());
        assertEquals("Video processing failed", ShadowToast.getTextOfLatestToast());
        assertFalse(out.exists());
    }

    private void assertClip(File out, double seconds, boolean withAudio) {
        assertEquals(2, AdHelper.getInstance(app).getSuccessFlagVideo());
        // Durations may differ from the expected seconds by up to 0.2; a clip has sound exactly
        // when its stream types include audio.
        assertEquals(seconds, Double.parseDouble(probe(out, "format=duration")), 0.2);
        assertEquals(withAudio, probe(out, "stream=codec_type").contains("audio"));
    }

    private boolean isBlueAt(String video, String time) {
        File png = storage("DCIM/frame.png");
        run("ffmpeg", "-y", "-ss", time, "-i", video, "-frames:v", "1", png.getAbsolutePath());
        // A frame counts as blue only when blue is strong and red and green are low, the colour of
        // the overlay made in gifOverlayIsLaidOverTheRange.
        int c = BitmapFactory.decodeFile(png.getAbsolutePath()).getPixel(40, 45);
        return Color.blue(c) > 200 && Color.red(c) < 60 && Color.green(c) < 60;
    }

    private String missing() {
        // Nothing ever writes this file, so every job given it must fail.
        return storage("DCIM/missing.mp4").getAbsolutePath();
    }

    @Test
    public void trimKeepsTheRangeOrCutsItOut() {
        String clip = makeClip("DCIM/a.mp4", 4, "320x240", true).getAbsolutePath();
        String out = storage("VideoEditors/trim.mp4").getAbsolutePath();
        // trimSelected keeps 1000 to 3000 of the 4 s clip, 2 s; trimNonSelected below cuts 1000 to
        // 2000 out of a 3 s silent clip, 3 − 1 = 2 s, still without sound.
        assertClip(runJob("trimvideo", clip, "1000", "3000", out, "trimSelected"), 2, true);
        String silent = makeClip("DCIM/n.mp4", 3, "320x240", false).getAbsolutePath();
        assertClip(runJob("trimvideo", silent, "1000", "2000", out, "trimNonSelected"), 2, false);
        assertFails("trimvideo", missing(), "1000", "3000", out, "trimSelected");
    }

    @Test
    public void videoToMp3WritesTheRangesSound() {
        String clip = makeClip("DCIM/a.mp4", 4, "320x240", true).getAbsolutePath();
        // The job is given no output path, yet its output must end in .mp3 and hold an mp3 stream.
        File out = runJob("videoTomp3", clip, "1000", "3000");
        assertTrue(out.getName().endsWith(".mp3"));
        assertEquals("mp3", probe(out, "stream=codec_name"));
        assertEquals(2, Double.parseDouble(probe(out, "format=duration")), 0.2);
        assertFails("videoTomp3", missing(), "1000", "3000");
    }

    @Test
    public void gifOverlayIsLaidOverTheRange() {
        File overlay = storage("DCIM/star.gif");
        overlay.getParentFile().mkdirs();
        // A blue 40x40 GIF, one second long at five frames a second, serves as the overlay.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "color=c=blue:s=40x40:d=1:r=5", overlay.getAbsolutePath());
        // The filter job reads this static list, so it must be set before runJob.
        EffectItem.items = Arrays.asList(new EffectItem(overlay.getAbsolutePath(), 10, 20, 60, 50, 0, 1000, 30));
        String out = storage("VideoEditors/gif.mp4").getAbsolutePath();
        for (boolean sound : new boolean[]{true, false}) {
            String clip = makeClip("DCIM/c.mp4", 3, "320x240", sound).getAbsolutePath();
            // The same out path is written by both runs, so the frame checks below look at the
            // silent run's output.
            assertClip(runJob("filter", clip, "1000", "3000", out, "star", "", "1"), 2, sound);
        }
        // The blue overlay covers its place in the first second only.
        assertTrue(isBlueAt(out, "0.5"));
        assertFalse(isBlueAt(out, "1.5"));
        assertFails("filter", missing(), "1000", "3000", out, "star", "", "1");
    }

    @Test
    public void textIsDrawnOverTheRange() {
        // The text mixes a colon, a percent sign and an apostrophe; the job must still succeed on
        // it, with or without sound.
        TextItem.items = Arrays.asList(new TextItem("Hi: 100%, it's", 10, 20, 24, 0xffff0000, 0, 1000,
                "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"));
        String out = storage("VideoEditors/text.mp4").getAbsolutePath();
        for (boolean sound : new boolean[]{true, false}) {
            String clip = makeClip("DCIM/c.mp4", 3, "320x240", sound).getAbsolutePath();
            assertClip(runJob("textonvideo", clip, "1000", "3000", out), 2, sound);
        }
        assertFails("textonvideo", missing(), "1000", "3000", out);
    }

    @Test
    public void effectIsAppliedToTheRange() {
        String clip = makeClip("DCIM/a.mp4", 4, "320x240", true).getAbsolutePath();
        String out = storage("VideoEditors/effect.mp4").getAbsolutePath();
        assertClip(runJob("effect", clip, "1000", "3000", out, "negate", "1"), 2, true);
        // The trailing "1" opens the progress screen; reading it here removes it from the started
        // queue, so the assertNull below sees only what the failing run started.
        assertEquals(progressShowActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // previewVal 0 runs the job without opening the progress screen.
        assertFails("effect", missing(), "1000", "3000", out, "negate", "0");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void mergeJoinsClipsOfAnySizeWithOrWithoutSound() {
        // a and b have sound and sizes alike, s is silent, and n is silent at a smaller size.
        File a = makeClip("DCIM/a.mp4", 2, "320x240", true);
        File b = makeClip("DCIM/b.mp4", 3, "320x240", true);
        File s = makeClip("DCIM/s.mp4", 2, "320x240", false);
        File n = makeClip("DCIM/n.mp4", 2, "160x120", false);
        // One size with sound (the list file), one size with a silent clip, and two sizes.
        for (File[] clips : new File[][]{{a, b}, {s, a}, {a, n}}) {
            GalleryActivityNew.selectedPaths.clear();
            // The expected length is the sum of the probed inputs, so a then b should give about 2
            // + 3 = 5 s.
            double total = 0;
            for (File clip : clips) {
                GalleryActivityNew.selectedPaths.add(clip.getAbsolutePath());
                total += Double.parseDouble(probe(clip, "format=duration"));
            }
            // Mergevideo takes its clips from selectedPaths; its output goes into
            // VideoEditors/VideoMerge.
            File out = runJob("Mergevideo", "");
            assertEquals(storage("VideoEditors/VideoMerge"), out.getParentFile());
            // Every merge must come out with sound, even the pairs that include a silent clip.
            assertClip(out, total, true);
            // The first line of the probe is the video stream, which stays 320x240 even when
            // merged with the 160x120 clip.
            assertEquals("320,240", probe(out, "stream=width,height").split("\\R")[0]);
        }
        GalleryActivityNew.selectedPaths.clear();
        // The same clip is listed twice and then deleted, so the merge has no input it can read.
        GalleryActivityNew.selectedPaths.addAll(Arrays.asList(a.getAbsolutePath(), a.getAbsolutePath()));
        a.delete();
        assertFails("Mergevideo", "");
    }

    @Test
    public void segmentOfASilentClipGetsTheBlankAudio() {
        // One second of mono silence is written where WelcomeActivity looks for the blank audio,
        // which this job lays under a silent clip.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "anullsrc=r=44100:cl=mono", "-t", "1", WelcomeActivity.getBlankAudioPath());
        String clip = makeClip("DCIM/n.mp4", 4, "320x240", false).getAbsolutePath();
        // This job takes its output path from prefs, so it is stored before the run.
        PrefsHelper.putString(app, PrefsHelper.KEY_OUTPUT_PATH, storage(".videoseg/segment3.mp4").getAbsolutePath());
        // 1000 to 3000 of a silent 4 s clip gives a 2 s segment, which must now carry an audio
        // stream.
        assertClip(runJob("trimwithblankaudio", "1000", "3000", "4000", clip, "3"), 2, true);
        assertFails("trimwithblankaudio", "1000", "3000", "4000", missing(), "3");
    }

    @Test
    public void speedChangesTheDurationByItsFactor() {
        String out = storage("VideoEditors/speed.mp4").getAbsolutePath();
        String clip = makeClip("DCIM/a.mp4", 3, "320x240", true).getAbsolutePath();
        // The factor divides the length: 3 s at 3.0 gives 1 s, at 1.0 stays 3 s, and the silent 2
        // s clip at -2.0 becomes 4 s, so a negative factor slows by its size.
        assertClip(runJob("videospeed", clip, "3.0", out), 1, true);
        assertClip(runJob("videospeed", clip, "1.0", out), 3, true);
        String silent = makeClip("DCIM/n.mp4", 2, "320x240", false).getAbsolutePath();
        assertClip(runJob("videospeed", silent, "-2.0", out), 4, false);
        assertFails("videospeed", missing(), "2.0", out);
    }

    /** Nothing in the app starts FilterService: it is run by its own intent. */
    @Test
    public void filterServiceTintsAClipWithOrWithoutSound() {
        File out = storage("VideoEditors/hue.mp4");
        String clip = makeClip("DCIM/a.mp4", 2, "320x240", true).getAbsolutePath();
        assertEquals("success", runFilter(clip, out).getStringExtra("success"));
        assertClip(out, 2, true);
        String silent = makeClip("DCIM/n.mp4", 2, "320x240", false).getAbsolutePath();
        assertEquals("success", runFilter(silent, out).getStringExtra("success"));
        assertClip(out, 2, false);
    }

    private Intent runFilter(String clip, File out) {
        // The state is put to 1 first, since the wait below ends only when the success flag
        // differs from 1.
        AdHelper.getInstance(app).setState(1);
        app.startService(new Intent(app, FilterService.class).putExtra("outPutPath", out.getAbsolutePath())
                .putExtra("videoUri", clip).putExtra("hColor", "90").putExtra("sColor", "1").putExtra("bColor", "b=0"));
        waitUntil("filter", 60000, () -> AdHelper.getInstance(app).getSuccessFlagVideo() != 1);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast must be FilterService's own result, whose success extra the caller
        // checks.
        assertEquals("com.dorsalia.ffmpeg.videoeditorfilter", sent.get(sent.size() - 1).getAction());
        return sent.get(sent.size() - 1);
    }
}
