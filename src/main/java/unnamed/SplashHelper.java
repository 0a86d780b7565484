package unnamed;

import android.content.Context;

/**
 * The one splash helper of the app, made on first use.
 */
public class SplashHelper {
    private static SplashHelper instance;

    private SplashHelper() {
    }

    public static synchronized SplashHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SplashHelper();
        }
        return instance;
    }
}
