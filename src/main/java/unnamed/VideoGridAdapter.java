package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsalia.fragmentexample.ActivityViewVideo;
import com.dorsalia.fragmentexamplenew.ActivityOutputFragmentNew;

import java.io.File;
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
        final String path = getItem(position).getPath();
        final String name = new File(path).getName();
        ((TextView) convertView.findViewById(R.id.txtOutputName)).setText(name);

        ImageView thumb = (ImageView) convertView.findViewById(R.id.imgOutputThumb);
        thumb.getLayoutParams().height = getContext().getResources().getDisplayMetrics().widthPixels / columnCount * 3 / 4;
        thumb.setImageBitmap(VideoListAdapter.thumbnail(path));

        View.OnClickListener play = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ActivityViewVideo.class);
                intent.putExtra("videofilename", path);
                activity.startActivity(intent);
            }
        };
        thumb.setOnClickListener(play);
        convertView.findViewById(R.id.btnOutputPlay).setOnClickListener(play);
        convertView.findViewById(R.id.btnOutputRename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int dot = name.lastIndexOf(".");
                activity.showRenameDialog(path, dot == -1 ? "" : name.substring(dot + 1));
            }
        });
        convertView.findViewById(R.id.btnOutputDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityOutputFragmentNew.confirmDelete(path);
            }
        });
        return convertView;
    }
}
