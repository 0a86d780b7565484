package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import java.io.File;
import java.util.Locale;

/**
 * File facts shown by the compress and convert screens, and the size estimates of the compress
 * modes. The estimates use the same video bitrate as the job (getVideoBitrate) plus the job's
 * 128k audio, so the size shown is close to the file the job makes.
 */
public class FileUtils {
    public static final long AUDIO_BITRATE = 128000;

    /** The size of the file in MB, for example "12.67 MB". */
    public static String getFileSize(String path) {
        return formatMb(new File(path).length());
    }

    /** The file's extension, for example "mp4", or "" when it has none. */
    public static String getFormat(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1);
    }

    /** The overall bitrate of the file in bit/s as text, from its metadata or else from its size and duration. */
    public static String getBitrate(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            if (bitrate != null) {
                return bitrate;
            }
            long durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            return "" + (new File(path).length() * 8 * 1000 / durationMs);
        } catch (Exception e) {
            return "0";
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }

    /** The share of the source bitrate that each compress mode keeps: low 6, medium 7, high 8. */
    static double modeShare(int mode) {
        if (mode == 6) return 0.3;
        if (mode == 7) return 0.5;
        return 0.7;
    }

    /** The video bitrate in bit/s that compress mode 6, 7 or 8 gives the output. */
    public static long getVideoBitrate(String path, int mode) {
        return (long) (Long.parseLong(getBitrate(path)) * modeShare(mode));
    }

    static long estimatedBytes(String path, int seconds, int mode) {
        return (getVideoBitrate(path, mode) + AUDIO_BITRATE) * seconds / 8;
    }

    /** The estimated output size of the mode for that many seconds, for example "6.72 MB". */
    public static String getCompressedSize(String path, int seconds, int mode) {
        return formatMb(estimatedBytes(path, seconds, mode));
    }

    /** How many percent smaller than the source range the estimated output is. */
    public static int getCompressPercentage(String path, int seconds, int mode) {
        long sourceBytes = Long.parseLong(getBitrate(path)) * seconds / 8;
        if (sourceBytes <= 0) {
            return 0;
        }
        return (int) Math.max(0, 100 - estimatedBytes(path, seconds, mode) * 100 / sourceBytes);
    }

    /** How many percent smaller than the whole file a custom size of sizeMb is. */
    public static int getCustomPercentage(String path, int sizeMb) {
        long fileBytes = new File(path).length();
        if (fileBytes <= 0) {
            return 0;
        }
        return (int) Math.max(0, 100 - sizeMb * 1048576L * 100 / fileBytes);
    }

    /** Deletes a cancelled job's output and its media store row. */
    public static void cleanUp(String path, Context context) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        try {
            context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.MediaColumns.DATA + "=?", new String[]{path});
        } catch (Exception e) {
        }
    }

    private static String formatMb(long bytes) {
        return String.format(Locale.US, "%.2f MB", bytes / 1048576.0);
    }
}
