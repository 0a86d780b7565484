/*
 * Sets up a compress or convert job and starts its service. start makes the output folder and a
 * timestamped output path, stores the paths and the range length in PrefsHelper, then picks the
 * video bitrate and passes the built ffmpeg arguments and output path to Service3 in an Intent.
 * The stored values are written before the service starts. buildArgs is static and reads the
 * convert settings from ActivityConvert's static fields.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import video.art.official.videocompressor.videoutility.ActivityCompress;
import video.art.official.videocompressor.videoutility.ActivityConvert;
import video.art.official.videocompressor.videoutility.Service3;

/**
 * Starts the compress (modes 6 low, 7 medium, 8 high, 9 custom size) and convert (mode 10) job:
 * stores the job's paths and duration for the progress screen, builds the ffmpeg arguments here,
 * where the screens' settings live, and hands them to Service3, which runs in its own process.
 */
public class VideoCompressor {
    /** True while a compress or convert job runs. */
    public static boolean active = false;

    public void start(Context context, int mode, String inputPath, int startMs, int endMs) {
        AdHelper.getInstance(context).setState(1);

        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/VideoEditors/CompressVideo");
        // Creates the folder and any missing parents, and does nothing if they already exist.
        folder.mkdirs();
        String name = new File(inputPath).getName();
        int dot = name.lastIndexOf('.');
        // The extension is stripped only when the dot is not the first character: "clip.mov"
        // becomes "clip", but ".clip" is kept whole.
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        // The container format is appended as it is, so it must include its leading dot.
        String extension = mode == 10 ? ActivityConvert.containerFormat : ".mp4";
        // The name carries a timestamp to the second, so repeated jobs on the same input get
        // separate files. Two jobs started within the same second share a name, and -y overwrites
        // the earlier file.
        String outputPath = new File(folder, name + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + extension).getAbsolutePath();

        PrefsHelper.putString(context, PrefsHelper.KEY_INPUT_PATH, inputPath);
        PrefsHelper.putString(context, PrefsHelper.KEY_OUTPUT_PATH, outputPath);
        PrefsHelper.putLong(context, PrefsHelper.KEY_DURATION, (long) (endMs - startMs));
        PrefsHelper.putBoolean(context, PrefsHelper.KEY_JOB_RUNNING, true);
        PrefsHelper.putLong(context, PrefsHelper.KEY_JOB_START_TIME, System.currentTimeMillis());

        // For example, a 2,000,000 bit/s source in mode 7 keeps half and gives 1,000,000 bit/s.
        // Mode 9 takes the bitrate computed on the compress screen instead.
        long videoBitrate = mode == 9 ? ActivityCompress.customBitrate : FileUtils.getVideoBitrate(inputPath, mode);
        Intent intent = new Intent(context, Service3.class);
        intent.putExtra("args", buildArgs(mode, inputPath, outputPath, startMs, endMs, videoBitrate));
        intent.putExtra("outputPath", outputPath);
        context.startService(intent);
    }

    /** The ffmpeg arguments of the job; videoBitrate (bit/s) is used by the compress modes only. */
    static String[] buildArgs(int mode, String inputPath, String outputPath, int startMs, int endMs, long videoBitrate) {
        List<String> args = new ArrayList<String>();
        add(args, "-progress", VideoJobReceiver.getVideoEditorsFilePath());
        // Placing -ss and -t before -i makes ffmpeg seek in the input and read only the range. For
        // example, 1500 to 6500 ms gives "-ss 1.500 -t 5.000".
        add(args, "-ss", seconds(startMs), "-t", seconds(endMs - startMs), "-i", inputPath);
        if (mode == 10) {
            // "Auto Select" leaves the option to ffmpeg's default for the container
            if (ActivityConvert.videoCodec.equals("MPEG-4")) add(args, "-c:v", "mpeg4");
            if (isSet(ActivityConvert.frameRate)) add(args, "-r", ActivityConvert.frameRate);
            if (isSet(ActivityConvert.resolution)) add(args, "-vf", "scale=" + ActivityConvert.resolution);
            if (isSet(ActivityConvert.videoBitrate)) add(args, "-b:v", ActivityConvert.videoBitrate);
            if (ActivityConvert.audioCodec.equals("AAC")) add(args, "-c:a", "aac");
            if (isSet(ActivityConvert.audioBitrate)) add(args, "-b:a", ActivityConvert.audioBitrate);
            if (isSet(ActivityConvert.sampleRate)) add(args, "-ar", ActivityConvert.sampleRate);
            if (isSet(ActivityConvert.audioChannels)) add(args, "-ac", ActivityConvert.audioChannels);
        } else {
            // yuv420p keeps the H.264 output playable by common players.
            add(args, "-c:v", "libx264", "-preset", "veryfast", "-b:v", "" + videoBitrate, "-pix_fmt", "yuv420p");
            add(args, "-c:a", "aac", "-b:a", "128k");
        }
        // -y overwrites an existing output without a prompt. The output path must come last, as
        // ffmpeg's final positional argument.
        add(args, "-strict", "experimental", "-y", outputPath);
        return args.toArray(new String[0]);
    }

    private static boolean isSet(String setting) {
        // A null setting or "Auto Select" leaves the option out, so ffmpeg picks its own default.
        return setting != null && !setting.equals("Auto Select");
    }

    private static String seconds(int ms) {
        // Locale.US keeps a decimal point that ffmpeg can parse, whatever the device's locale.
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }

    private static void add(List<String> args, String... values) {
        for (String value : values) {
            args.add(value);
        }
    }
}
