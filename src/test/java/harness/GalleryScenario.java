package harness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdHelper;
import unnamed.PrefsHelper;
import video.art.official.videocompressor.R;
import video.art.official.videocompressor.activity.progressShowActivity;
import video.art.official.videocompressor.gallery.GalleryActivityNew;
import video.art.official.videocompressor.videoutility.ActivityCompress;

import static org.robolectric.Shadows.shadowOf;

/**
 * The gallery as a user meets it, over real clips made with ffmpeg in external storage folders
 * (CompressScenario goes on from a tapped video): a camera clip of 1 s or more opens the compress
 * screen, a shorter one asks to record again, and Yes opens the camera again. Opened by the
 * welcome screen's Merge, one clip alone gives the toast, two clips of one size merge, and two of
 * different sizes merge in the order set by a drag (the output takes the first clip's size), each
 * into one MP4 under VideoEditors/VideoMerge as long as both. Screenshots: target/screens/gallery-*.
 */
public class GalleryScenario extends AppHarness {

    /**
     * A camera clip of 1 s or more opens the compress screen; a shorter one asks to record again,
     * and Yes opens the camera again.
     */
    @Test
    public void cameraClips() {
        File clip = makeClip("DCIM/Camera/trip.mp4", 3, "320x240", true);
        GalleryActivityNew gallery = Robolectric.buildActivity(GalleryActivityNew.class,
                new Intent().putExtra("flag", "Compressvideo")).setup().get();
        pump();
        screenshot(gallery, "gallery-folders");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        File shortClip = storage("Videditor_CamCapture/short.mp4");
        shortClip.getParentFile().mkdirs();
        run("ffmpeg", "-nostdin", "-loglevel", "error", "-y", "-i", clip.getAbsolutePath(), "-t", "0.5", shortClip.getAbsolutePath());
        describe(shortClip);
        for (File recorded : new File[]{clip, shortClip}) {
            gallery.findViewById(R.id.cameraBtn).performClick();
            Intent request = shadowOf(gallery).getNextStartedActivityForResult().intent;
            assertEquals("android.media.action.VIDEO_CAPTURE", shadowOf(app).getNextStartedActivity().getAction());
            Cursor row = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"},
                    "_data=?", new String[]{recorded.getAbsolutePath()}, null);
            row.moveToFirst();
            Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row.getLong(0));
            row.close();
            shadowOf(gallery).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
            pump();
        }
        AlertDialog askAgain = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(askAgain.isShowing());
        assertEquals("Pl.Record another video. Video should be more than 1 second.", shadowOf(askAgain).getMessage());
        assertEquals(clip.getAbsolutePath(), startNextActivity(ActivityCompress.class).getIntent().getStringExtra("videouri"));

        // Yes opens the camera again, to record into a new file of the capture folder
        askAgain.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pump();
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals("android.media.action.VIDEO_CAPTURE", again.getAction());
        Cursor row = app.getContentResolver().query((Uri) again.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                new String[]{"_data"}, null, null, null);
        assertTrue(row.moveToFirst());
        assertEquals(storage("Videditor_CamCapture"), new File(row.getString(0)).getParentFile());
        row.close();
    }

    @Test
    public void mergeClipsOfOneSize() {
        makeClip("Movies/one.mp4", 2, "320x240", true);
        makeClip("Movies/two.mp4", 3, "320x240", true);
        GalleryActivityNew gallery = openMerge();
        tap(gallery.gridView, "one.mp4");
        gallery.findViewById(R.id.doneBtn).performClick();
        assertEquals(gallery.getString(R.string.gallery_merge_video_toast), ShadowToast.getTextOfLatestToast());
        tap(gallery.gridView, "two.mp4");
        screenshot(gallery, "gallery-merge-selection");
        File out = merge(gallery, "gallery-merge-same-size");
        assertEquals(5.0, Double.parseDouble(probe(out, "format=duration")), 0.3);
    }

    @Test
    public void mergeClipsOfTwoSizesInDraggedOrder() {
        makeClip("Movies/big.mp4", 2, "320x240", true);
        makeClip("Movies/small.mp4", 2, "160x120", true);
        GalleryActivityNew gallery = openMerge();
        tap(gallery.gridView, "big.mp4");
        tap(gallery.gridView, "small.mp4");
        drag(gallery.dynamicGrid, 1, 0);
        pump();
        assertTrue(GalleryActivityNew.selectedVideos.get(0).getPath().endsWith("small.mp4"));
        File out = merge(gallery, "gallery-merge-dragged");
        assertEquals("160,120", probe(out, "stream=width,height").split("\\R")[0]);
        assertEquals(4.0, Double.parseDouble(probe(out, "format=duration")), 0.3);
    }

    private GalleryActivityNew openMerge() {
        GalleryActivityNew gallery = CompressScenario.openGallery(this, R.id.ll_merge);
        gallery.gallerySpinner.setSelection(0);
        pump();
        return gallery;
    }

    /**
     * Done shows the player; the merge button starts the job and opens the progress screen. Once
     * ffmpeg has ended (its worker has started the result service), the media framework is told
     * the output's facts, and the done view shows.
     */
    private File merge(GalleryActivityNew gallery, String screen) {
        gallery.findViewById(R.id.doneBtn).performClick();
        pump();
        gallery.mergeDoneButton.performClick();
        progressShowActivity progress = openProgressUntilFfmpegEnds();
        File out = new File(PrefsHelper.getString(app, PrefsHelper.KEY_OUTPUT_PATH));
        describe(out);
        waitUntil("the done view", 60000, () -> progress.findViewById(R.id.btnDoneLayout).getVisibility() == View.VISIBLE);
        screenshot(progress, screen);
        assertEquals(2, AdHelper.getInstance(app).getSuccessFlagVideo());
        assertEquals(storage("VideoEditors/VideoMerge").getAbsolutePath(), out.getParent());
        assertTrue(out.getName().endsWith(".mp4"));
        return out;
    }

    /** Taps the grid tile that shows the name. */
    private void tap(GridView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.thumb_name)).getText().toString())) {
                child.performClick();
                pump();
                return;
            }
        }
        throw new AssertionError(name + " is not shown");
    }

    /** A long press on one tile, then a drag onto another and a lift. */
    public static void drag(GridView grid, int from, int to) {
        View source = grid.getChildAt(from);
        View target = grid.getChildAt(to);
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN,
                source.getLeft() + 10, source.getTop() + source.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        for (int action : new int[]{MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                    target.getLeft() + 10, target.getTop() + target.getHeight() / 2f, 0));
        }
    }
}
