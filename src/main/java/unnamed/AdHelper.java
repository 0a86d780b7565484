package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept between launches: the job state (1 running, 2 done, 3 failed) and the view
 * mode of My creations (1 list, 2 grid).
 */
public class AdHelper {
    private static AdHelper instance;
    private final SharedPreferences prefs;

    private AdHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static synchronized AdHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdHelper(context);
        }
        return instance;
    }

    public void setState(int state) {
        prefs.edit().putInt("success_flag_video", state).commit();
    }

    public int getSuccessFlagVideo() {
        return prefs.getInt("success_flag_video", 0);
    }

    public int getViewMode() {
        return prefs.getInt("view_mode", 2);
    }

    public void setViewMode(int mode) {
        prefs.edit().putInt("view_mode", mode).commit();
    }
}
