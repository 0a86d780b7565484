/*
 * Static fields shared by the whole app, plus a network check and string settings stored under the
 * "app_config" preferences file.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

/**
 * What the splash data and the promotion lists set for the whole app, and the stored settings
 * they come with.
 */
public class AppConfig {
    public static boolean DEBUG = false;
    public static boolean adsApproved = false;
    public static String privacyUrl;
    public static String accountUrl;
    public static ArrayList<AppItem> appList = new ArrayList<>();
    public static ArrayList<AppItem> extraAppList = new ArrayList<>();

    /**
     * Returns false when there is no ConnectivityManager or no active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Returns the empty string for a key that was never stored.
     */
    public static String getPref(Context context, String key) {
        return context.getSharedPreferences("app_config", Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * commit writes synchronously on the caller's thread.
     */
    public static void putPref(Context context, String key, String value) {
        context.getSharedPreferences("app_config", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
