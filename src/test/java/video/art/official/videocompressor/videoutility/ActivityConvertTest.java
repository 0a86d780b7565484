/*
 * Checks that closing ActivityConvert's confirmation with back leaves the Convert button usable,
 * then checks the screen-on flag against the started state.
 */
package video.art.official.videocompressor.videoutility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import harness.AppHarness;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import video.art.official.videocompressor.R;

public class ActivityConvertTest extends AppHarness {

    /** Back on the default confirmation leaves Convert working; the screen is kept on only while started. */
    @Test
    public void backOnTheConfirmationKeepsConvertWorkingAndStopLetsTheScreenOff() {
        // The 2 s clip reaches the screen through the "videouri" extra.
        File clip = makeClip("Movies/trip.mp4", 2, "160x120", true);
        ActivityController<ActivityConvert> controller = Robolectric.buildActivity(ActivityConvert.class,
                new Intent().putExtra("videouri", clip.getAbsolutePath())).setup();
        // Two rounds: the second click must open a new showing dialog, proving the first back left
        // Convert working.
        for (int i = 0; i < 2; i++) {
            controller.get().findViewById(R.id.ConvertButton).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(confirm.isShowing());
            confirm.onBackPressed();
            assertFalse(confirm.isShowing());
        }

        assertKeptOnOnlyWhileStarted(controller);
    }
}
