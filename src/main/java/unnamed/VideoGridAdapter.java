package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.dorsalia.fragmentexamplenew.ActivityOutputFragmentNew;

import java.util.ArrayList;

import video.art.official.videocompressor.R;

/**
 * The outputs of My creations in grid mode: each cell shows the file's thumbnail and name, and
 * offers play, rename and delete. A thumbnail is 3/4 as high as a column is wide.
 */
public class VideoGridAdapter extends ArrayAdapter<VideoItem> {
    private final ActivityOutputFragmentNew activity;
    private final int columnCount;

    // The flag is passed by the caller but has no use in the output grid.
    public VideoGridAdapter(Context context, int resource, ArrayList<VideoItem> items, boolean selectable,
                            ActivityOutputFragmentNew activity, int columnCount) {
        super(context, resource, items);
        this.activity = activity;
        this.columnCount = columnCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_output_grid, parent, false);
        }
        VideoListAdapter.bindOutput(convertView, activity, getItem(position).getPath());
        ImageView thumb = convertView.findViewById(R.id.imgOutputThumb);
        thumb.getLayoutParams().height = getContext().getResources().getDisplayMetrics().widthPixels / columnCount * 3 / 4;
        final View play = convertView.findViewById(R.id.btnOutputPlay);
        thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play.performClick();
            }
        });
        return convertView;
    }
}
