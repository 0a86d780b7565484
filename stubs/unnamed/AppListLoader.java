// Stand-in for the maker's promotion server, which cannot be reached from here: load reports no
// list. parse is the real reading of a list that the stored splash data holds.
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the maker's promotion list.
 */
public class AppListLoader {

    public interface AppListListener {
        void onAppListLoaded(ArrayList<AppItem> appItems, boolean isExtra);
    }

    public void load(AppListListener listener, boolean isExtra) {
        listener.onAppListLoaded(null, isExtra);
    }

    /** Entries without a name are skipped; a missing icon or link is read as "". */
    public ArrayList<AppItem> parse(JSONArray array) {
        ArrayList<AppItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null && object.has("name")) {
                items.add(new AppItem(object.optString("name"), object.optString("icon"), object.optString("link")));
            }
        }
        return items;
    }
}
