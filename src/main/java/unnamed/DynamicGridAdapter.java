/*
 * Shows the list it is given as a grid of clip tiles, holding that same list rather than a copy,
 * so the count and tiles follow any change the caller makes to it. Each getView call builds a new
 * tile from the layout, fills it from the clip at that position, and wires its remove button back
 * to the gallery activity. That activity must be the adapter's context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import video.art.official.videocompressor.R;
import video.art.official.videocompressor.gallery.GalleryActivityNew;

/**
 * The selected clips in their merge order, over the gallery's own list, so a reorder or removal
 * there shows after notifyDataSetChanged. The current clip is highlighted and each tile has a
 * remove button.
 */
public class DynamicGridAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<VideoItem> clips;
    private int columnCount;

    public DynamicGridAdapter(Context context, ArrayList<VideoItem> clips, int columnCount) {
        this.context = context;
        this.clips = clips;
        this.columnCount = columnCount;
    }

    @Override
    public int getCount() {
        return clips.size();
    }

    @Override
    public Object getItem(int position) {
        return clips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_selected_clip, parent, false);
        // Square tiles, one column's width each.
        if (parent.getWidth() > 0) {
            // The height is the parent's width over columnCount: 900 px over 3 columns gives 300
            // px tiles. Before the first layout the width is 0, and the tile keeps the layout's
            // own height. columnCount must not be 0.
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / columnCount));
        }
        // A context of any other type throws ClassCastException here.
        final GalleryActivityNew gallery = (GalleryActivityNew) context;
        ((ImageView) view.findViewById(R.id.clip_thumb)).setImageBitmap(VideoListAdapter.thumbnail(clips.get(position).getPath()));
        ((TextView) view.findViewById(R.id.clip_number)).setText(String.valueOf(position + 1));
        view.setBackgroundColor(position == gallery.currentIndex ? Color.parseColor("#FF6F00") : Color.parseColor("#37474F"));
        view.findViewById(R.id.clip_remove).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The position is fixed when the tile is built, so after a removal the grid must
                // be rebuilt before later taps can name the right clip.
                gallery.removeClipAt(position);
            }
        });
        return view;
    }
}
