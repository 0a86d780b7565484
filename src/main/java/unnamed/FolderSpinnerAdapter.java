package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The gallery's spinner entries (the video gallery and the folder list), each shown in the given
 * layout, whose root is a TextView.
 */
public class FolderSpinnerAdapter extends ArrayAdapter<String> {

    public FolderSpinnerAdapter(Context context, List<String> items, int layout) {
        super(context, layout, items);
    }
}
