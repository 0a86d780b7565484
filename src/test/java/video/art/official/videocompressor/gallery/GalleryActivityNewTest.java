/*
 * Exercises the gallery screen under Robolectric: each test opens it with a "flag" extra naming
 * the job, picks videos from folder tiles or the full list, and checks which screen or service
 * starts and with which extras. Picks land in the static lists selectedVideos and selectedPaths,
 * which outlive a single screen. For that reason paths() reads the current order from
 * selectedVideos, and merge() empties selectedPaths before filling it.
 */
package video.art.official.videocompressor.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.dorsalia.ffmpeg.services.MergeVideoService;

import harness.AppHarness;
import harness.GalleryScenario;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.VideoItem;
import unnamed.VideoJobReceiver;
import video.art.official.videocompressor.R;
import video.art.official.videocompressor.activity.progressShowActivity;
import video.art.official.videocompressor.videoutility.ActivityCompress;

public class GalleryActivityNewTest extends AppHarness {

    /**
     * Every test gets its screen here, with the job name in the "flag" extra that decides what a
     * picked video leads to.
     */
    private GalleryActivityNew open(String flag) {
        GalleryActivityNew gallery = Robolectric.buildActivity(GalleryActivityNew.class,
                new Intent().putExtra("flag", flag)).setup().get();
        pump();
        return gallery;
    }

    /** Lists every video (the spinner's video-gallery entry) and returns the grid. */
    private GridView allVideos(GalleryActivityNew gallery) {
        gallery.gallerySpinner.setSelection(0);
        pump();
        return gallery.gridView;
    }

    /**
     * Copies the paths of the static selectedVideos list in its current order. The merge test
     * compares this with the service's path list, and the drag test compares it with a reordered
     * copy.
     */
    private static List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (VideoItem item : GalleryActivityNew.selectedVideos) {
            paths.add(item.getPath());
        }
        return paths;
    }

    @Test
    public void tappingAVideoOfAFolderOpensCompress() {
        // One clip under Movies gives one folder tile. The first click opens that folder, titled
        // with its name in capitals. The second click at the same position, now the video, starts
        // ActivityCompress with the clip's absolute path as "videouri".
        File clip = makeClip("Movies/holiday.mp4", 1, "160x120", false);
        GalleryActivityNew gallery = open("Compressvideo");
        GridView grid = gallery.gridView;
        assertEquals(1, grid.getChildCount());
        grid.getChildAt(0).performClick();
        pump();
        assertEquals("MOVIES", gallery.titleText.getText().toString());
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityCompress.class.getName(), next.getComponent().getClassName());
        assertEquals(clip.getAbsolutePath(), next.getStringExtra("videouri"));
    }

    @Test
    public void mergeSelectionStartsTheMergeJob() throws Exception {
        makeClip("Movies/a.mp4", 1, "160x120", false);
        makeClip("DCIM/b.mp4", 2, "160x120", false);
        storage("DCIM/c.flv").createNewFile();
        GalleryActivityNew gallery = open("Mergevideo");
        GridView grid = allVideos(gallery);
        assertEquals(2, grid.getAdapter().getCount());

        grid.getChildAt(0).performClick();
        // With only one clip picked, Done answers with the merge toast.
        gallery.findViewById(R.id.doneBtn).performClick();
        assertEquals(gallery.getString(R.string.gallery_merge_video_toast), ShadowToast.getTextOfLatestToast());
        grid.getChildAt(1).performClick();
        pump();
        assertEquals(View.VISIBLE, gallery.halfView.getVisibility());
        // The counter text keeps its leading apostrophe. The total adds the 1 s and 2 s clips to
        // 3000 ms, allowing 100 ms either way.
        assertEquals("'2 Clip", gallery.videoCounter.getText().toString());
        assertEquals(3000, gallery.totalDuration, 100);
        assertEquals(2, gallery.dynamicGrid.getChildCount());

        gallery.findViewById(R.id.doneBtn).performClick();
        pump();
        assertEquals(View.VISIBLE, gallery.playerLayout.getVisibility());
        gallery.mergeDoneButton.performClick();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MergeVideoService.class.getName(), service.getComponent().getClassName());
        // Both clips are 160x120, so the merge takes the "txt" list-file route, and the service's
        // path list equals the selection order.
        assertEquals("txt", service.getStringExtra("flag"));
        assertEquals(paths(), service.getStringArrayListExtra("allPathStringList"));
        String list = new String(Files.readAllBytes(new File(service.getStringExtra("inputTextUri")).toPath()));
        assertTrue(list.indexOf(paths().get(0)) < list.indexOf(paths().get(1)));
        Intent progress = shadowOf(app).getNextStartedActivity();
        assertEquals(progressShowActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals("Mergevideo", progress.getStringExtra("flag"));
    }

    /** A clip recorded again from the short-clip dialog (request code 2) goes on as a first capture does. */
    @Test
    public void aClipRecordedAgainOpensCompress() {
        File clip = makeClip("Videditor_CamCapture/again.mp4", 2, "160x120", false);
        GalleryActivityNew gallery = open("Compressvideo");
        // The row's _id is looked up by path so the result carries a content uri, as a capture
        // returns. onActivityResult with request code 2 must turn it back into the file path.
        Cursor row = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"},
                "_data=?", new String[]{clip.getAbsolutePath()}, null);
        assertTrue(row.moveToFirst());
        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row.getLong(0));
        row.close();
        gallery.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(uri));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityCompress.class.getName(), next.getComponent().getClassName());
        assertEquals(clip.getAbsolutePath(), next.getStringExtra("videouri"));
    }

    /**
     * The list file (a join without re-encoding) serves only when every clip has one size, and
     * holds only this merge's clips; a clip with no frame to read counts as a size of its own.
     */
    @Test
    public void mergeTakesTheListFileOnlyForClipsOfOneSize() throws Exception {
        // There are two sizes: small is 160x120, while a and b are 320x240. Broken is an empty
        // file with no frame to read.
        String small = makeClip("Movies/s.mp4", 1, "160x120", false).getAbsolutePath();
        String a = makeClip("Movies/a.mp4", 1, "320x240", false).getAbsolutePath();
        String b = makeClip("Movies/b.mp4", 1, "320x240", false).getAbsolutePath();
        File broken = storage("Movies/broken.mp4");
        broken.createNewFile();
        VideoJobReceiver job = new VideoJobReceiver();
        // Mixed sizes give the flag spelled "diffrent". Then a and b alone give "txt", and their
        // list file holds only their two lines, with nothing of small from the previous call.
        assertEquals("diffrent", merge(job, small, a, b).getStringExtra("flag"));
        Intent same = merge(job, a, b);
        assertEquals("txt", same.getStringExtra("flag"));
        assertEquals("file '" + a + "'\nfile '" + b + "'\n",
                new String(Files.readAllBytes(new File(same.getStringExtra("inputTextUri")).toPath())));
        // An unreadable clip beside a readable one counts as a second size.
        assertEquals("diffrent", merge(job, a, broken.getAbsolutePath()).getStringExtra("flag"));
    }

    /**
     * Replaces selectedPaths with the given paths, because the previous call leaves its own there.
     * It then runs the merge job and returns the service that job started.
     */
    private Intent merge(VideoJobReceiver job, String... paths) {
        GalleryActivityNew.selectedPaths.clear();
        GalleryActivityNew.selectedPaths.addAll(Arrays.asList(paths));
        job.startJob(new String[]{""}, "Mergevideo", app);
        return shadowOf(app).getNextStartedService();
    }

    /**
     * A long press and a drag move a clip, and the current clip follows it; a removal keeps the
     * current clip, or starts over at 0 when the current clip was the last.
     */
    @Test
    public void dragAndRemovalKeepTheCurrentClip() throws Exception {
        for (String name : new String[]{"1.mp4", "2.mp4", "3.mp4", "4.mp4"}) {
            // The folder is made first, since createNewFile fails when it is missing.
            storage("Movies/" + name).getParentFile().mkdirs();
            storage("Movies/" + name).createNewFile();
        }
        GalleryActivityNew gallery = open("Mergevideo");
        GridView grid = allVideos(gallery);
        for (int i = 0; i < 4; i++) {
            grid.getChildAt(i).performClick();
        }
        pump();
        List<String> before = paths();
        GridView clips = gallery.dynamicGrid;
        // Dragging position 0 to 2 turns order 0,1,2,3 into 1,2,0,3. currentIndex 2 shows that the
        // current clip, first at 0, moved with it.
        GalleryScenario.drag(clips, 0, 2);
        pump();
        assertEquals(Arrays.asList(before.get(1), before.get(2), before.get(0), before.get(3)), paths());
        assertEquals(2, gallery.currentIndex);

        // Removing the tile at 0 (clip 1) leaves 2,0,3, and current clip 0 slides from index 2 to
        // 1.
        clips.getChildAt(0).findViewById(R.id.clip_remove).performClick();
        pump();
        assertEquals(Arrays.asList(before.get(2), before.get(0), before.get(3)), paths());
        assertEquals(1, gallery.currentIndex);

        // Clicking position 2 makes clip 3, the last, current. Removing it resets the index to 0
        // and drops the counter to two.
        clips.performItemClick(clips.getChildAt(2), 2, 2);
        clips.getChildAt(2).findViewById(R.id.clip_remove).performClick();
        assertEquals(0, gallery.currentIndex);
        assertEquals("'2 Clip", gallery.videoCounter.getText().toString());
    }
}
