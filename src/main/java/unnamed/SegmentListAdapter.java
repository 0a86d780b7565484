package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import video.art.official.videocompressor.R;
import video.art.official.videocompressor.gallery.GalleryActivityNew;
import video.art.official.videocompressor.videoutility.ActivityCompress;
import video.art.official.videocompressor.videoutility.ActivityConvert;

/**
 * The videos of the gallery, one tile each. For a compress or convert request a tap opens that
 * screen on the video; for any other request it adds the video to the merge selection.
 */
public class SegmentListAdapter extends BaseAdapter {
    /**
     * A dialog over the gallery that VideoJobReceiver dismisses when a job succeeds; null while
     * none is shown.
     */
    public static Dialog dialog;
    private GalleryActivityNew gallery;
    private ArrayList<VideoItem> videos;

    public SegmentListAdapter(GalleryActivityNew gallery, int resource, ArrayList<VideoItem> videos, boolean selected,
                              VideoFolder currentFolder, String folder, int position) {
        this.gallery = gallery;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final String path = videos.get(position).getPath();
        View view = gallery.getLayoutInflater().inflate(R.layout.item_gallery_thumb, parent, false);
        ((TextView) view.findViewById(R.id.thumb_name)).setText(new File(path).getName());
        ((ImageView) view.findViewById(R.id.thumb_image)).setImageBitmap(VideoListAdapter.thumbnail(path));
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if ("Compressvideo".equals(gallery.mode)) {
                    Intent intent = new Intent(gallery, ActivityCompress.class);
                    intent.putExtra("videouri", path);
                    gallery.startActivity(intent);
                } else if ("Convertvideo".equals(gallery.mode)) {
                    Intent intent = new Intent(gallery, ActivityConvert.class);
                    intent.putExtra("videouri", path);
                    gallery.startActivity(intent);
                } else {
                    select(path);
                }
            }
        });
        return view;
    }

    /**
     * Adds the clip to the selection and its length to the total, shows the selection panel with
     * its counter and lists the clip there.
     */
    private void select(String path) {
        GalleryActivityNew.selectedVideos.add(new VideoItem(path, true));
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            gallery.totalDuration += Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            retriever.release();
        } catch (Exception e) {
            ;
        }
        gallery.halfView.setVisibility(View.VISIBLE);
        gallery.videoCounter.setText("\'" + GalleryActivityNew.selectedVideos.size() + " Clip");
        gallery.dynamicAdapter.notifyDataSetChanged();
    }
}
