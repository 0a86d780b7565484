/*
 * Runs the compress/convert job through VideoCompressor.start and waits for AdHelper's success
 * flag to leave 1. The tests treat the flag as 2 on success and 3 on failure. Convert settings are
 * static fields of ActivityConvert: a test sets them before a job, and they are reset after it.
 * Other tests call FileUtils and VideoCompressor.buildArgs directly to check the bitrate
 * arithmetic and the ffmpeg argument order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import harness.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import video.art.official.videocompressor.videoutility.ActivityCompress;
import video.art.official.videocompressor.videoutility.ActivityConvert;
import video.art.official.videocompressor.videoutility.BroadcastReciever.CompletionReciever;
import video.art.official.videocompressor.videoutility.Service3;

/** The compress/convert job (VideoCompressor, Service3, CompletionReciever) and the rules it rests on. */
public class CompressJobTest extends AppHarness {

    /**
     * These static settings outlive the test that set them, so each is put back to .mp4 or Auto
     * Select after every test.
     */
    @After
    public void resetSettings() {
        ActivityConvert.containerFormat = ".mp4";
        ActivityConvert.videoCodec = ActivityConvert.frameRate = ActivityConvert.resolution = "Auto Select";
        ActivityConvert.videoBitrate = ActivityConvert.audioCodec = ActivityConvert.audioBitrate = "Auto Select";
        ActivityConvert.sampleRate = ActivityConvert.audioChannels = "Auto Select";
    }

    /**
     * Waits up to 60 s for a result, then returns the file at the stored output path.
     */
    private File runJob(int mode, String input, int startMs, int endMs) {
        new VideoCompressor().start(app, mode, input, startMs, endMs);
        waitUntil("the job's result", 60000, () -> AdHelper.getInstance(app).getSuccessFlagVideo() != 1);
        return new File(PrefsHelper.getString(app, PrefsHelper.KEY_OUTPUT_PATH));
    }

    @Test
    public void compressJobMakesSmallerClipOfTheRange() {
        File clip = makeClip("DCIM/clip.mp4", 4, "320x240", true);
        // Mode 7 on 1000 to 3000 ms gives a stored duration of 3000 − 1000 = 2000 ms. The output
        // must probe at 2.0 s ± 0.15 and be smaller than the 4 s source.
        File out = runJob(7, clip.getAbsolutePath(), 1000, 3000);
        assertEquals(2, AdHelper.getInstance(app).getSuccessFlagVideo());
        assertEquals(storage("VideoEditors/CompressVideo"), out.getParentFile());
        assertTrue(out.getName().endsWith(".mp4") && out.length() > 0 && out.length() < clip.length());
        assertEquals(2.0, Double.parseDouble(probe(out, "format=duration")), 0.15);
        assertEquals(2000, PrefsHelper.getLong(app, PrefsHelper.KEY_DURATION));
        assertFalse(PrefsHelper.getBoolean(app, PrefsHelper.KEY_JOB_RUNNING));
        assertEquals(clip.getAbsolutePath(), CompletionReciever.sourcePath);
    }

    @Test
    public void convertJobAppliesTheSettings() {
        File clip = makeClip("DCIM/clip.mp4", 3, "320x240", true);
        // Mode 10 reads these fields. The container field also sets the output extension.
        ActivityConvert.containerFormat = ".mkv";
        ActivityConvert.videoCodec = "MPEG-4";
        ActivityConvert.resolution = "176:144";
        ActivityConvert.audioCodec = "AAC";
        ActivityConvert.sampleRate = "22050";
        ActivityConvert.audioChannels = "1";
        File out = runJob(10, clip.getAbsolutePath(), 0, 3000);
        assertTrue(out.getName().endsWith(".mkv"));
        // One csv line is printed per stream, and the first line is the video stream.
        assertEquals("mpeg4,176,144", probe(out, "stream=codec_name,width,height").split("\\R")[0]);
        assertEquals("aac,22050,1", run("ffprobe", "-v", "error", "-select_streams", "a",
                "-show_entries", "stream=codec_name,sample_rate,channels", "-of", "csv=p=0", out.getAbsolutePath()).trim());
    }

    @Test
    public void failedJobReportsAndLeavesNoOutput() {
        // A missing input ends with flag 3, no output file and a failure toast.
        File out = runJob(7, storage("DCIM/missing.mp4").getAbsolutePath(), 0, 2000);
        assertEquals(3, AdHelper.getInstance(app).getSuccessFlagVideo());
        assertFalse(out.exists());
        assertEquals("Video processing failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stoppingServiceStopsFfmpegAndLeavesNoOutput() throws Exception {
        // A 20 s 640x480 clip keeps ffmpeg busy long enough to stop it mid-write.
        File clip = makeClip("DCIM/clip.mp4", 20, "640x480", true);
        new VideoCompressor().start(app, 7, clip.getAbsolutePath(), 0, 20000);
        pump();
        File out = new File(PrefsHelper.getString(app, PrefsHelper.KEY_OUTPUT_PATH));
        waitUntil("ffmpeg writing", 20000, out::exists);
        // Stopping Service3 must remove the partial output. The one-second sleep gives that time,
        // and the flag stays 1 rather than 3.
        app.stopService(new Intent(app, Service3.class));
        pump();
        Thread.sleep(1000);
        assertFalse(out.exists());
        assertEquals(1, AdHelper.getInstance(app).getSuccessFlagVideo());
    }

    @Test
    public void estimatesAndBitratesFollowTheModeShares() {
        File clip = makeClip("DCIM/clip.mp4", 2, "320x240", true);
        String path = clip.getAbsolutePath();
        long source = Long.parseLong(FileUtils.getBitrate(path));
        assertEquals(Long.parseLong(probe(clip, "format=bit_rate")), source);
        assertTrue(FileUtils.getVideoBitrate(path, 6) < FileUtils.getVideoBitrate(path, 7)
                && FileUtils.getVideoBitrate(path, 7) < FileUtils.getVideoBitrate(path, 8));
        assertEquals((long) (source * 0.5), FileUtils.getVideoBitrate(path, 7));
        // Mode 6 over 60 s takes 0.3 of the source bitrate plus 128000 bit/s audio, × seconds ÷ 8.
        // For a 500000 bit/s source: (150000 + 128000) × 60 / 8 = 2085000 bytes, shown as 1.99 MB.
        long bytes = ((long) (source * 0.3) + 128000) * 60 / 8;
        assertEquals(String.format(java.util.Locale.US, "%.2f MB", bytes / 1048576.0), FileUtils.getCompressedSize(path, 60, 6));
        // Saving is 100 minus the estimate as an integer share of source × seconds / 8. With the
        // numbers above: 100 − 208500000 / 3750000 = 100 − 55 = 45. A duration of 0 must give 0.
        assertEquals(100 - bytes * 100 / (source * 60 / 8), FileUtils.getCompressPercentage(path, 60, 6));
        assertEquals(0, FileUtils.getCompressPercentage(path, 0, 6));
        // the job gives the same bitrate as the estimate; custom mode takes ActivityCompress.customBitrate
        assertTrue(Arrays.asList(VideoCompressor.buildArgs(7, path, "o.mp4", 0, 1000, FileUtils.getVideoBitrate(path, 7)))
                .contains("" + FileUtils.getVideoBitrate(path, 7)));
        // The service's args are read back from the started-service intent. Each flag's value is
        // the element after it.
        ActivityCompress.customBitrate = 1266688;
        new VideoCompressor().start(app, 9, path, 0, 2000);
        Intent job = org.robolectric.Shadows.shadowOf(app).getNextStartedService();
        List<String> args = Arrays.asList(job.getStringArrayExtra("args"));
        assertEquals("1266688", args.get(args.indexOf("-b:v") + 1));
        assertEquals("128k", args.get(args.indexOf("-b:a") + 1));
    }

    @Test
    public void convertArgumentsLeaveOutAutoSelect() {
        // With everything on Auto Select, the trim comes first. 1500 ms is given as -ss 1.500 and
        // the length 4000 − 1500 as -t 2.500, both before -i.
        List<String> auto = Arrays.asList(VideoCompressor.buildArgs(10, "in.mp4", "out.mp4", 1500, 4000, 0));
        assertEquals(Arrays.asList("-ss", "1.500", "-t", "2.500", "-i", "in.mp4", "-strict"), auto.subList(2, 9));
        ActivityConvert.videoCodec = "MPEG-4";
        ActivityConvert.frameRate = "24";
        ActivityConvert.resolution = "640:360";
        ActivityConvert.videoBitrate = "1000k";
        ActivityConvert.audioCodec = "AAC";
        ActivityConvert.audioBitrate = "128k";
        ActivityConvert.sampleRate = "44100";
        ActivityConvert.audioChannels = "1";
        // Each non-Auto setting adds its flag in this fixed order. Names are mapped (MPEG-4 to
        // mpeg4, AAC to aac), and the resolution becomes a scale filter.
        List<String> set = Arrays.asList(VideoCompressor.buildArgs(10, "in.mp4", "out.mkv", 0, 4000, 0));
        assertEquals(Arrays.asList("-c:v", "mpeg4", "-r", "24", "-vf", "scale=640:360", "-b:v", "1000k",
                "-c:a", "aac", "-b:a", "128k", "-ar", "44100", "-ac", "1"), set.subList(8, 24));
    }
}
