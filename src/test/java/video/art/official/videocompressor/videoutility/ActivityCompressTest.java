package video.art.official.videocompressor.videoutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import harness.AppHarness;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import video.art.official.videocompressor.R;

public class ActivityCompressTest extends AppHarness {

    @Test
    public void customSizeRefusesZeroAndOverTheSourceEstimateAndTakesAValidSize() throws Exception {
        // 60 s at about 300 kbit/s: the source's own estimate is about 2 MB
        File clip = makeClip("Movies/long.mp4", 60, "320x240", true);
        ActivityCompress screen = Robolectric.buildActivity(ActivityCompress.class,
                new Intent().putExtra("videouri", clip.getAbsolutePath())).setup().get();
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(clip.getAbsolutePath());
        player.prepare();
        shadowOf((VideoView) screen.findViewById(R.id.addcutsvideoview)).getOnPreparedListener().onPrepared(player);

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
}
