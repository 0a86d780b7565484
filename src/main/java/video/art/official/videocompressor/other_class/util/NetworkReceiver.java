package video.art.official.videocompressor.other_class.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import video.art.official.videocompressor.other_class.activity.WelcomeActivity;

/**
 * Refreshes the welcome screen's ads and promotion list on every connectivity change.
 */
public class NetworkReceiver extends BroadcastReceiver {
    private final WelcomeActivity activity;

    public NetworkReceiver(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshContent();
    }
}
