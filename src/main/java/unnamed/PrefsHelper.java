/*
 * Stores the running job's input and output paths, duration, start time and status flags in one
 * private preferences file, "video_job", through static getters and setters. The setters use
 * commit, so each value is written before the call returns and before the caller goes on, for
 * example to start the job's service.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The paths and flags of the running job, kept in one preferences file so that every screen and
 * service reads the same values.
 */
public class PrefsHelper {
    public static final String KEY_INPUT_PATH = "input_path";
    public static final String KEY_OUTPUT_PATH = "output_path";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_IN_BACKGROUND = "in_background";
    public static final String KEY_STOP_TIME = "stop_time";
    public static final String KEY_JOB_RUNNING = "job_running";
    public static final String KEY_JOB_START_TIME = "job_start_time";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("video_job", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    /** Returns null when nothing was stored under key. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    /**
     * A null value throws NullPointerException when it is unboxed.
     */
    public static void putLong(Context context, String key, Long value) {
        prefs(context).edit().putLong(key, value).commit();
    }

    /**
     * Returns 0 when nothing was stored, which callers cannot tell apart from a stored 0.
     */
    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    /**
     * Returns false when nothing was stored.
     */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }
}
