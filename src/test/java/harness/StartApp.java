package harness;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start under Robolectric: launches the activity that the manifest's MAIN/LAUNCHER
 * intent names, as Android would, and saves a screenshot of it to target/screens/start.png.
 */
public class StartApp extends AppHarness {
    @Test
    public void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no launcher activity", launch);
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        pump();
        System.out.println("started " + launcher.getName() + ", screenshot " + screenshot(activity, "start").getAbsolutePath());
    }
}
