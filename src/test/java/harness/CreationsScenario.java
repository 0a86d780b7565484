/*
 * Drives My creations end to end under Robolectric, with two clips in VideoEditors/CompressVideo
 * and the screen opened from the welcome screen. One grid reference is carried through a mode
 * toggle, a relaunch, two renames, a delete and a play. Each step relies on the files and adapter
 * that the step before left behind.
 */
package harness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dorsalia.fragmentexample.ActivityViewVideo;
import com.dorsalia.fragmentexamplenew.ActivityOutputFragmentNew;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdHelper;
import unnamed.VideoGridAdapter;
import unnamed.VideoListAdapter;
import video.art.official.videocompressor.R;
import video.art.official.videocompressor.other_class.activity.WelcomeActivity;

/**
 * My creations as a user meets it: two real outputs in VideoEditors/CompressVideo, opened from the
 * welcome screen's My creations; grid and list, the mode kept over a relaunch, a refused and a
 * valid rename, a delete, and play. Screenshots go to target/screens/creations-*.png.
 */
public class CreationsScenario extends AppHarness {

    @Test
    public void myCreations() {
        File first = makeClip("VideoEditors/CompressVideo/first.mp4", 3, "320x240", true);
        File second = makeClip("VideoEditors/CompressVideo/second.mp4", 3, "320x240", true);
        File folder = first.getParentFile();
        // Sets view mode 2 explicitly, so the first open starts on the grid adapter whatever mode
        // an earlier run stored.
        AdHelper.getInstance(app).setViewMode(2);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        ActivityOutputFragmentNew creations = openCreations(welcome);
        GridView grid = creations.findViewById(R.id.gridview12);
        assertTrue(grid.getAdapter() instanceof VideoGridAdapter);
        assertEquals(2, grid.getAdapter().getCount());
        screenshot(creations, "creations-grid");

        // btnView toggles the mode. pump lets the posted change run before the adapter is checked.
        creations.findViewById(R.id.btnView).performClick();
        pump();
        assertTrue(grid.getAdapter() instanceof VideoListAdapter);
        assertEquals(2, grid.getChildCount());
        screenshot(creations, "creations-list");

        // Back finishes the screen. A fresh open from the same welcome activity still shows the
        // list, so the mode outlived the finished activity.
        creations.findViewById(R.id.btnBack).performClick();
        assertTrue(creations.isFinishing());
        creations = openCreations(welcome);
        // Looked up again because the old grid belongs to the finished activity.
        grid = creations.findViewById(R.id.gridview12);
        assertTrue(grid.getAdapter() instanceof VideoListAdapter);
        screenshot(creations, "creations-relaunched");
        creations.findViewById(R.id.btnView).performClick();
        pump();

        rename(grid, "first.mp4", "");
        assertEquals("Pl. Enter Valid name,Special char not allowed", ShadowToast.getTextOfLatestToast());
        assertTrue(first.exists());
        // The rename adds a numeric suffix. After sorting, second.mp4 comes before any trip-N.mp4,
        // so names[1] is the renamed file, e.g. [second.mp4, trip-42.mp4].
        rename(grid, "first.mp4", "trip");
        assertFalse(first.exists());
        String[] names = folder.list();
        Arrays.sort(names);
        assertEquals(2, names.length);
        assertTrue(names[1], names[1].matches("trip-\\d+\\.mp4"));

        // Delete opens an alert first. Only its Positive button removes the file, leaving one
        // cell.
        cell(grid, "second.mp4").findViewById(R.id.btnOutputDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pump();
        assertFalse(second.exists());
        assertEquals(1, grid.getChildCount());
        screenshot(creations, "creations-after-rename-and-delete");

        cell(grid, names[1]).findViewById(R.id.btnOutputPlay).performClick();
        ActivityViewVideo player = startNextActivity(ActivityViewVideo.class);
        assertEquals(new File(folder, names[1]).getAbsolutePath(), player.getIntent().getStringExtra("videofilename"));
        screenshot(player, "creations-player");
    }

    /**
     * Clicks ll_creation, takes the activity that click started and pumps so the grid is filled.
     * Each call gives a new instance.
     */
    private ActivityOutputFragmentNew openCreations(WelcomeActivity welcome) {
        welcome.findViewById(R.id.ll_creation).performClick();
        ActivityOutputFragmentNew creations = startNextActivity(ActivityOutputFragmentNew.class);
        pump();
        return creations;
    }

    /** The grid cell on screen that shows the named file. */
    private View cell(GridView grid, String name) {
        // Only laid-out children are searched, so a cell scrolled off screen counts as not shown.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.txtOutputName)).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError(name + " is not shown");
    }

    /**
     * Writes newName into the first child of the rename dialog's view, which is cast to EditText.
     * It then confirms and pumps so the rename or its toast lands before the caller checks.
     */
    private void rename(GridView grid, String name, String newName) {
        cell(grid, name).findViewById(R.id.btnOutputRename).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) org.robolectric.Shadows.shadowOf(dialog).getView()).getChildAt(0)).setText(newName);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pump();
    }
}
