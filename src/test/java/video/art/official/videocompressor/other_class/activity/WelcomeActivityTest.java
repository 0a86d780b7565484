/*
 * Checks the start screen under Robolectric. At launch it clears a job left marked as running in
 * PrefsHelper and writes the blank audio file. The menu entries start the gallery with a job flag
 * and set the static WelcomeActivity.launchFlag. Back asks FinishActivity and acts on its result,
 * and a connectivity broadcast rebuilds the promotion list from the "splash_json" preference. The
 * storage permission result either writes the blank audio again or closes the screen.
 */
package video.art.official.videocompressor.other_class.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsalia.fragmentexamplenew.ActivityOutputFragmentNew;
import com.u.securekeys.SecureEnvironment;

import harness.AppHarness;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.PrefsHelper;
import video.art.official.videocompressor.R;
import video.art.official.videocompressor.gallery.GalleryActivityNew;

public class WelcomeActivityTest extends AppHarness {

    @Test
    public void launchCleansUpAJobLeftRunningAndOpensEachScreen() throws Exception {
        File leftOver = storage("VideoEditors/CompressVideo/partial.mp4");
        leftOver.getParentFile().mkdirs();
        assertTrue(leftOver.createNewFile());
        // The output path, running flag and a start time one minute back together look like a job
        // left unfinished, which setup must undo.
        PrefsHelper.putString(app, PrefsHelper.KEY_OUTPUT_PATH, leftOver.getAbsolutePath());
        PrefsHelper.putBoolean(app, PrefsHelper.KEY_JOB_RUNNING, true);
        PrefsHelper.putLong(app, PrefsHelper.KEY_JOB_START_TIME, System.currentTimeMillis() - 60000L);

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        assertFalse(leftOver.exists());
        assertFalse(PrefsHelper.getBoolean(app, PrefsHelper.KEY_JOB_RUNNING));
        assertEquals(0L, PrefsHelper.getLong(app, PrefsHelper.KEY_JOB_START_TIME));
        // The blank audio is already written by the end of setup, before any click.
        assertTrue(new File(WelcomeActivity.getBlankAudioPath()).length() > 0);
        assertNotNull(((TextView) welcome.findViewById(R.id.txt_appname)).getTypeface());

        // Start, Convert and Merge open the gallery each with its flag and launchFlag
        int[] entries = {R.id.ll_start, R.id.ll_convert, R.id.ll_merge};
        String[] flags = {"Compressvideo", "Convertvideo", "Mergevideo"};
        // launchFlag is static, so it is read after each click rather than from the intent.
        int[] launchFlags = {3, 4, 0};
        for (int i = 0; i < entries.length; i++) {
            welcome.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent gallery = shadowOf(app).getNextStartedActivity();
            assertEquals(GalleryActivityNew.class.getName(), gallery.getComponent().getClassName());
            assertEquals(flags[i], gallery.getStringExtra("flag"));
            assertEquals(launchFlags[i], WelcomeActivity.launchFlag);
        }

        welcome.findViewById(R.id.ll_creation).performClick();
        assertEquals(ActivityOutputFragmentNew.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        welcome.findViewById(R.id.iv_privacypolicy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Share goes through a chooser. The wrapped intent's EXTRA_STREAM must come from the app's
        // own provider authority.
        welcome.findViewById(R.id.ll_share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video.art.official.videocompressor.provider", ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        welcome.findViewById(R.id.ll_more).performClick();
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksFinishActivityAndOnlyYesClosesTheScreen() {
        // No is tried before yes on the same screen, so the yes pass also shows that no left the
        // screen open.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        for (int button : new int[]{R.id.btn_no, R.id.btn_yes}) {
            welcome.onBackPressed();
            FinishActivity question = startNextActivity(FinishActivity.class);
            question.findViewById(button).performClick();
            assertTrue(question.isFinishing());
            // The finished dialog's result is handed back to the start screen, and only the yes
            // result must make it finish.
            deliverResult(welcome, question);
            assertEquals(button == R.id.btn_yes, welcome.isFinishing());
        }
    }

    @Test
    public void connectivityChangeRefreshesThePromotionList() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        RecyclerView list = welcome.findViewById(R.id.rvApplist);

        // Before splash_json is stored here, the refresh shows the list with no entries.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        pump();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());

        JSONObject appData = new JSONObject();
        // Each JSON key is the plain name put through SecureEnvironment.getString. Each value is
        // "value-" plus the plain name, so AppConfig.privacyUrl shows which entry was read.
        for (String key : new String[]{"privacy", "account", "fb_banner", "fb_inter", "fb_native", "admob_inter", "admob_native", "admob_banner", "admob_video"}) {
            appData.put(SecureEnvironment.getString(key), "value-" + key);
        }
        // With approve set to "1", AppConfig.adsApproved must come out true.
        appData.put(SecureEnvironment.getString("approve"), "1");
        JSONArray apps = new JSONArray().put(new JSONObject().put("name", "Other app").put("link", "market://details?id=other"));
        AppConfig.putPref(app, "splash_json", new JSONObject().put("app_data", appData).put("app_list", apps).toString());
        // The second refresh runs with no active network, yet the list must still fill from the
        // stored JSON with its one app.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        pump();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("value-privacy", AppConfig.privacyUrl);
        assertTrue(AppConfig.adsApproved);
    }

    @Test
    public void grantedStoragePermissionCopiesTheBlankAudioAndDeniedClosesTheScreen() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File blank = new File(WelcomeActivity.getBlankAudioPath());
        for (int result : new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}) {
            ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
            // A phone refuses the launch's write until the grant; Robolectric lets it, so it is undone.
            blank.delete();
            // The result is delivered directly with request code 124 and the same answer for both
            // permissions. Granted must write the blank audio again, and denied must finish the
            // screen.
            controller.get().onRequestPermissionsResult(124,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    new int[]{result, result});
            assertEquals(result == PackageManager.PERMISSION_GRANTED, blank.exists());
            assertEquals(result == PackageManager.PERMISSION_DENIED, controller.get().isFinishing());
        }
    }
}
