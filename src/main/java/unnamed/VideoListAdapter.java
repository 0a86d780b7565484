package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsalia.fragmentexample.ActivityViewVideo;
import com.dorsalia.fragmentexamplenew.ActivityOutputFragmentNew;

import java.io.File;
import java.util.ArrayList;

import video.art.official.videocompressor.R;
import video.art.official.videocompressor.gallery.GalleryActivityNew;

/**
 * Two lists in one adapter. In the gallery (folder mode) one tile per folder that holds videos;
 * tapping it lists that folder's videos in the same grid. In My creations (list mode) one row per
 * output, with play, rename and delete.
 */
public class VideoListAdapter extends BaseAdapter {
    /**
     * The folder last opened in the gallery.
     */
    public static VideoFolder currentFolder;
    private Activity activity;
    private ArrayList<?> items;
    private boolean folderMode;
    private ActivityOutputFragmentNew outputs;

    public VideoListAdapter(Activity activity, int resource, ArrayList<VideoFolder> folders, boolean folderMode) {
        this.activity = activity;
        this.items = folders;
        this.folderMode = folderMode;
    }

    public VideoListAdapter(Activity activity, int resource, ArrayList<VideoItem> videos, boolean folderMode, ActivityOutputFragmentNew outputs) {
        this.activity = activity;
        this.items = videos;
        this.folderMode = folderMode;
        this.outputs = outputs;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (folderMode) {
            final VideoFolder folder = (VideoFolder) items.get(position);
            View view = activity.getLayoutInflater().inflate(R.layout.item_gallery_thumb, parent, false);
            ((TextView) view.findViewById(R.id.thumb_name)).setText(folder.getName());
            ((ImageView) view.findViewById(R.id.thumb_image)).setImageBitmap(thumbnail(folder.getPath()));
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    openFolder(folder, position);
                }
            });
            return view;
        }
        View view = activity.getLayoutInflater().inflate(R.layout.item_output_list, parent, false);
        bindOutput(view, outputs, ((VideoItem) items.get(position)).getPath());
        return view;
    }

    /**
     * Shows an output's name and thumbnail in an item of My creations, grid or list, and wires its
     * play, rename and delete buttons.
     */
    static void bindOutput(View item, final ActivityOutputFragmentNew outputs, final String path) {
        final String name = new File(path).getName();
        ((TextView) item.findViewById(R.id.txtOutputName)).setText(name);
        ((ImageView) item.findViewById(R.id.imgOutputThumb)).setImageBitmap(thumbnail(path));
        item.findViewById(R.id.btnOutputPlay).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(outputs, ActivityViewVideo.class);
                intent.putExtra("videofilename", path);
                outputs.startActivity(intent);
            }
        });
        item.findViewById(R.id.btnOutputRename).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int dot = name.lastIndexOf('.');
                outputs.showRenameDialog(path, dot == -1 ? "" : name.substring(dot + 1));
            }
        });
        item.findViewById(R.id.btnOutputDelete).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityOutputFragmentNew.confirmDelete(path);
            }
        });
    }

    /**
     * Lists the videos of the folder (its media store bucket) in the gallery's grid, .flv files
     * left out as in the gallery's own list.
     */
    private void openFolder(VideoFolder folder, int position) {
        currentFolder = folder;
        GalleryActivityNew gallery = (GalleryActivityNew) activity;
        ArrayList<VideoItem> videos = new ArrayList<VideoItem>();
        Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"},
                "bucket_id=?", new String[]{String.valueOf(folder.getBucketId())}, "datetaken DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (!cursor.getString(0).endsWith(".flv")) {
                    videos.add(new VideoItem(cursor.getString(0), false));
                }
            }
            cursor.close();
        }
        gallery.titleText.setText(folder.getName().toUpperCase());
        gallery.segmentAdapter = new SegmentListAdapter(gallery, 0, videos, false, currentFolder, folder.getName(), position);
        gallery.gridView.setAdapter(gallery.segmentAdapter);
    }

    /**
     * A frame of the video, or null when it cannot be read.
     */
    static Bitmap thumbnail(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }
}
