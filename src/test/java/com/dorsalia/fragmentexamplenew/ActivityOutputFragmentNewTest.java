/*
 * Drives the My creations screen under Robolectric on files made in VideoEditors/CompressVideo.
 * View mode 2 opens it as a grid backed by VideoGridAdapter; btnView switches to VideoListAdapter
 * with one column, and the mode is kept when the screen is opened again. Each cell's play, rename
 * and delete buttons are wired by VideoListAdapter.bindOutput, so the tests build a cell with
 * getView, click a button and answer the dialog it opens.
 */
package com.dorsalia.fragmentexamplenew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.VideoView;

import com.dorsalia.fragmentexample.ActivityViewVideo;

import harness.AppHarness;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import unnamed.AdHelper;
import unnamed.VideoGridAdapter;
import unnamed.VideoListAdapter;
import video.art.official.videocompressor.R;

public class ActivityOutputFragmentNewTest extends AppHarness {

    /**
     * setup carries the activity through create, start and resume, so its grid is filled before
     * the caller looks.
     */
    private ActivityOutputFragmentNew open() {
        return Robolectric.buildActivity(ActivityOutputFragmentNew.class).setup().get();
    }

    /** The cell of the one file the grid holds, clicked on one of its buttons. */
    private void click(ActivityOutputFragmentNew activity, int button) {
        GridView grid = activity.findViewById(R.id.gridview12);
        // Only position 0 is built, so callers must leave exactly one file in the folder.
        grid.getAdapter().getView(0, null, grid).findViewById(button).performClick();
    }

    @Test
    public void listsOutputsInGridAndListModeKeepsTheModeAndPlays() {
        makeClip("VideoEditors/CompressVideo/a.mp4", 1, "160x120", true);
        makeClip("VideoEditors/CompressVideo/b.mp4", 1, "160x120", true);
        // Mode 2 is the grid, as the adapter and column asserts below show.
        AdHelper.getInstance(app).setViewMode(2);
        ActivityController<ActivityOutputFragmentNew> controller = Robolectric.buildActivity(ActivityOutputFragmentNew.class).setup();
        GridView grid = controller.get().findViewById(R.id.gridview12);
        assertTrue(grid.getAdapter() instanceof VideoGridAdapter);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(app.getResources().getInteger(R.integer.column_count_outputlist), grid.getNumColumns());

        controller.get().findViewById(R.id.btnView).performClick();
        pump();
        assertTrue(grid.getAdapter() instanceof VideoListAdapter);
        assertEquals(1, grid.getNumColumns());
        // Destroying and reopening checks that the list mode chosen above is kept.
        controller.pause().stop().destroy();

        grid = open().findViewById(R.id.gridview12);
        assertTrue(grid.getAdapter() instanceof VideoListAdapter);
        assertEquals(2, grid.getAdapter().getCount());

        // Whichever adapter the click leaves in place, its cells get the play button through
        // bindOutput.
        ActivityOutputFragmentNew.instance.findViewById(R.id.btnView).performClick();
        View cell = grid.getAdapter().getView(0, null, grid);
        cell.findViewById(R.id.btnOutputPlay).performClick();
        ActivityController<ActivityViewVideo> player = Robolectric.buildActivity(ActivityViewVideo.class,
                shadowOf(app).getNextStartedActivity()).setup();
        String path = player.get().getIntent().getStringExtra("videofilename");
        // The order of the two files is not fixed, so either may come first.
        assertTrue(path.endsWith("a.mp4") || path.endsWith("b.mp4"));
        ShadowVideoView video = shadowOf((VideoView) player.get().findViewById(R.id.surface_view));
        assertEquals(path, video.getVideoPath());
        // A window over the player pauses it; the player keeps its video for when it resumes.
        player.pause().resume();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
    }

    @Test
    public void renameRefusesEmptyDotAndFolderNamesKeepsTheFileWhenTheCopyFailsAndCopiesUnderTheNewName() {
        // This is the only file in the folder, as the length checks below rely on.
        File clip = makeClip("VideoEditors/CompressVideo/clip.mp4", 1, "160x120", false);
        long length = clip.length();
        AdHelper.getInstance(app).setViewMode(2);
        ActivityOutputFragmentNew activity = open();

        // 300 letters make a file name longer than the file system takes, so the copy fails.
        String tooLong = new String(new char[300]).replace('\0', 'a');
        // The empty name, the leading dot and the slash are refused as invalid; the 300 letters
        // pass that check but fail at the copy; only holiday is carried out.
        for (String name : new String[]{"", ".hidden", "trip/holiday", tooLong, "holiday"}) {
            click(activity, R.id.btnOutputRename);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            EditText field = (EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
            if (name.isEmpty()) {
                // The field first holds the name without its extension, so clip.mp4 shows as clip.
                assertEquals("clip", field.getText().toString());
            }
            field.setText(name);
            // Taken before the click, this bounds the time suffix the renamed file must carry.
            long before = System.currentTimeMillis();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            pump();
            if (!name.equals("holiday")) {
                assertEquals(name.equals(tooLong) ? "Rename failed" : "Pl. Enter Valid name,Special char not allowed",
                        ShadowToast.getTextOfLatestToast());
                assertTrue(clip.exists());
                // A refused or failed rename leaves the original alone with no partial copy beside
                // it.
                assertEquals(1, clip.getParentFile().list().length);
                continue;
            }
            assertFalse(clip.exists());
            String[] names = clip.getParentFile().list();
            assertEquals(1, names.length);
            // The new name is the typed one, a dash, a time in milliseconds and the old extension,
            // as in holiday-123.mp4.
            assertTrue(names[0], names[0].matches("holiday-\\d+\\.mp4"));
            // "holiday-" is 8 characters and ".mp4" is 4, so holiday-123.mp4 yields 123.
            long millis = Long.parseLong(names[0].substring(8, names[0].length() - 4));
            assertTrue(millis >= before && millis <= System.currentTimeMillis());
            // The original is gone and the copy has its length, so the content moved under the new
            // name.
            assertEquals(length, new File(clip.getParentFile(), names[0]).length());
        }
    }

    @Test
    public void deleteRemovesTheFileOnlyOnOk() {
        File clip = makeClip("VideoEditors/CompressVideo/clip.mp4", 1, "160x120", false);
        AdHelper.getInstance(app).setViewMode(2);
        ActivityOutputFragmentNew activity = open();
        GridView grid = activity.findViewById(R.id.gridview12);

        click(activity, R.id.btnOutputDelete);
        // Cancelling the confirmation must leave the file in place.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        pump();
        assertTrue(clip.exists());

        click(activity, R.id.btnOutputDelete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pump();
        assertFalse(clip.exists());
        // After the delete the grid's adapter holds no items.
        assertEquals(0, grid.getAdapter().getCount());
    }
}
