package com.dorsalia.ffmpeg.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;
import android.support.v4.app.NotificationCompat;

import java.util.List;

import unnamed.ProgressNotifier;

import video.art.official.videocompressor.R;
import video.art.official.videocompressor.activity.progressShowActivity;

/**
 * Foreground service that runs one editing job through Videokit on a worker thread and reports the
 * result by broadcast. Each job builds its own ffmpeg arguments in onStartCommand.
 */
public abstract class EditJobService extends Service {
    Notification notification;
    // Each job that kills its process runs in its own one, so this holds that job's pid.
    private static int servicePid;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Intent intent = new Intent(this, progressShowActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        notification = new NotificationCompat.Builder(this)
                .setContentTitle("Videos Editor Notification")
                .setContentText("Video generation in Progress...")
                .setTicker("Notification!")
                .setWhen(System.currentTimeMillis())
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, 0))
                .setOngoing(true).setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher).build();

        startForeground(2291, notification);
    }

    /**
     * The last running service whose process name contains processName gives the pid. With none,
     * servicePid keeps its earlier value.
     */
    protected void findServicePid(String processName) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(1000);
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).process.contains(processName)) {
                servicePid = services.get(i).pid;
            }
        }
    }

    /**
     * Broadcasts action with the "success" extra, then sends flag and status 2 for success or 3 for
     * failure to SucessFlagGetService and ProgressNotifier, ends the job's process and stops it.
     */
    protected void finishWithResult(String action, boolean isSuccess) {
        int flag = isSuccess ? 2 : 3;
        Intent broadcast = new Intent();
        broadcast.setAction(action);
        broadcast.putExtra("success", isSuccess ? "success" : "fail");
        sendBroadcast(broadcast);

        Intent serviceIntent = new Intent(this, SucessFlagGetService.class);
        serviceIntent.putExtra("flag", flag);
        serviceIntent.putExtra("intent", "video");
        startService(serviceIntent);
        ProgressNotifier.getInstance(this).updateStatus(flag);
        killProcess();
        stopService(new Intent(this, getClass()));
    }

    /** Kills the process found by findServicePid. */
    protected void killProcess() {
        Process.killProcess(servicePid);
    }
}
