package video.art.official.videocompressor.videoutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import harness.AppHarness;
import harness.CompressScenario;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import video.art.official.videocompressor.R;

public class ActivityCompressTest extends AppHarness {

    @Test
    public void customSizeRefusesZeroAndOverTheSourceEstimateAndTakesAValidSize() throws Exception {
        // 60 s at about 300 kbit/s: the source's own estimate is about 2 MB
        File clip = makeClip("Movies/long.mp4", 60, "320x240", true);
        ActivityCompress screen = Robolectric.buildActivity(ActivityCompress.class,
                new Intent().putExtra("videouri", clip.getAbsolutePath())).setup().get();
        CompressScenario.prepare(screen, clip);

        screen.findViewById(R.id.btncustom).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        EditText input = custom.findViewById(R.id.editTextDialogUserInput);
        input.setText("0");
        custom.findViewById(R.id.ok_button).performClick();
        assertEquals("Invalid Value", input.getHint().toString());
        assertTrue(custom.isShowing());

        input.setText("50");
        custom.findViewById(R.id.ok_button).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.gotit));
        assertTrue(custom.isShowing());

        input.setText("1");
        custom.findViewById(R.id.ok_button).performClick();
        assertFalse(custom.isShowing());
        assertEquals("1 MB", ((TextView) screen.findViewById(R.id.textcompressSize)).getText().toString());
    }

    /**
     * Play does nothing before the player is prepared (as when the video fails to load); leaving the
     * custom dialog without a size falls back to medium; a number too long for the field is cut to
     * nine digits; a size that leaves no bitrate over the range is asked for again instead of
     * compressed; and the screen is kept on only while it is started.
     */
    @Test
    public void customSizeWithoutAUsableSizeFallsBackOrAsksAgain() throws Exception {
        // 70 s: 1 MB over the whole range is less than the 128 kbit/s the sound takes
        File clip = makeClip("Movies/long.mp4", 70, "320x240", true);
        ActivityController<ActivityCompress> controller = Robolectric.buildActivity(ActivityCompress.class,
                new Intent().putExtra("videouri", clip.getAbsolutePath())).setup();
        ActivityCompress screen = controller.get();
        screen.findViewById(R.id.videoplaybtn).performClick();
        CompressScenario.prepare(screen, clip);

        for (boolean back : new boolean[]{false, true}) {
            screen.findViewById(R.id.btncustom).performClick();
            Dialog custom = ShadowDialog.getLatestDialog();
            if (back) {
                custom.onBackPressed();
            } else {
                custom.findViewById(R.id.ok_button).performClick();
            }
            assertFalse(custom.isShowing());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.back_medium).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.back_custom).getVisibility());
        }

        screen.findViewById(R.id.btncustom).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        EditText input = custom.findViewById(R.id.editTextDialogUserInput);
        input.setText("12345678901234567890");
        assertEquals("123456789", input.getText().toString());
        custom.findViewById(R.id.ok_button).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.gotit));
        input.setText("1");
        custom.findViewById(R.id.ok_button).performClick();
        assertFalse(custom.isShowing());

        screen.findViewById(R.id.CompressButton).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertEquals("Invalid Value", ((EditText) again.findViewById(R.id.editTextDialogUserInput)).getHint().toString());
        assertNull(shadowOf(app).getNextStartedService());

        assertKeptOnOnlyWhileStarted(controller);
    }
}
