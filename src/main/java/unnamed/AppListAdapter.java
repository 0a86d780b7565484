/*
 * Binds each AppItem's name into an inflated row and opens its link with an ACTION_VIEW intent
 * when the row is tapped.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import video.art.official.videocompressor.R;

/**
 * The row of promoted apps on the welcome screen. Tapping an app opens its link.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {
    private final Context context;
    private final ArrayList<AppItem> items;

    public AppListAdapter(Context context, ArrayList<AppItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params apply.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AppItem item = items.get(position);
        holder.name.setText(item.getName());
        // The listener is set again on every bind, so a recycled row always opens the link of the
        // item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If no app can handle the link, the exception is swallowed and the tap does
                    // nothing.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_app_name);
        }
    }
}
