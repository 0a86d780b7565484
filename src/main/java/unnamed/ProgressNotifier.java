/*
 * Shows a job's state as a single notification. Only one instance exists, made on first use, and
 * it holds the application context rather than the caller's context, so an activity passed in is
 * not kept alive.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import video.art.official.videocompressor.R;

/**
 * Tells the user how a job ended with a notification: 2 done, 3 failed, anything else running.
 */
public class ProgressNotifier {
    private static final int NOTIFICATION_ID = 2292;
    private static ProgressNotifier instance;
    private final Context context;

    private ProgressNotifier(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ProgressNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new ProgressNotifier(context);
        }
        return instance;
    }

    public void updateStatus(int status) {
        // Any status other than 2 or 3 gets the in-progress text.
        String text = status == 2 ? "Video generated successfully" : status == 3 ? "Video generation failed" : "Video generation in Progress...";
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id makes each call replace the previous notification instead of adding
        // another. With setAutoCancel, tapping the notification dismisses it.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context)
                .setContentTitle("Videos Editor Notification")
                .setContentText(text)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher).build());
    }
}
