package com.dorsalia.ffmpeg.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;
import android.support.v4.app.NotificationCompat;

import com.dorsalia.ffmpeg.Videokit;

import java.util.List;

import unnamed.ProgressNotifier;
import unnamed.VideoJobReceiver;

import video.art.official.videocompressor.R;
import video.art.official.videocompressor.activity.progressShowActivity;

/**
 * Foreground service that trims a video through Videokit on a worker thread and reports the
 * result by broadcast. It keeps the chosen range, or with selectFlag "trimNonSelected" cuts the
 * range out and joins what is left.
 */
public class TrimVideoService extends Service {
    Notification notification;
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

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(1000);
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).process.contains("trimvideoservice2")) {
                servicePid = services.get(i).pid;
            }
        }
        final String inputPath = intent.getStringExtra("videoUri");
        final String outputPath = intent.getStringExtra("outputPath");
        // "startTime" is the start and "endTime" the length of the range, both HH:MM:SS.
        final String startTime = intent.getStringExtra("startTime");
        final String length = intent.getStringExtra("endTime");
        final double st = intent.getLongExtra("stNonSelected", 0) / 1000.0;
        final double et = intent.getLongExtra("etNonSelected", 0) / 1000.0;
        final boolean cutOut = "trimNonSelected".equals(intent.getStringExtra("selectFlag"));
        final Context context = TrimVideoService.this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String progressPath = VideoJobReceiver.getVideoEditorsFilePath();
                String[] args;
                if (cutOut) {
                    // Frames and samples inside [st, et] are dropped and the rest is renumbered,
                    // which joins the two parts. -af is ignored for a clip with no audio.
                    String range = "not(between(t," + st + "," + et + "))";
                    args = new String[]{"-progress", progressPath, "-i", inputPath,
                            "-vf", "select='" + range + "',setpts=N/FRAME_RATE/TB",
                            "-af", "aselect='" + range + "',asetpts=N/SR/TB",
                            "-strict", "experimental", "-q:v", "4", "-y", outputPath};
                } else {
                    args = new String[]{"-progress", progressPath, "-ss", startTime, "-t", length, "-i", inputPath,
                            "-strict", "experimental", "-q:v", "4", "-y", outputPath};
                }
                boolean isSuccess = Videokit.getInstance().run(args);
                finishWithResult("com.dorsalia.ffmpeg.videoeditortrim", isSuccess ? "success" : "fail", context);
            }
        }).start();
        return START_NOT_STICKY;
    }

    /**
     * Broadcasts s2 with the "success" extra, then sends flag and status 2 for success or 3 for
     * failure to SucessFlagGetService and ProgressNotifier.
     */
    private static void finishWithResult(String s2, String success, Context context) {
        int flag = success.equals("success") ? 2 : 3;
        Intent intent2 = new Intent();
        intent2.setAction(s2);
        intent2.putExtra("success", success);
        context.sendBroadcast(intent2);

        Intent serviceIntent = new Intent(context, SucessFlagGetService.class);
        serviceIntent.putExtra("flag", flag);
        serviceIntent.putExtra("intent", "video");
        context.startService(serviceIntent);
        ProgressNotifier.getInstance(context).updateStatus(flag);
        Process.killProcess(servicePid);
        context.stopService(new Intent(context, TrimVideoService.class));
    }
}
