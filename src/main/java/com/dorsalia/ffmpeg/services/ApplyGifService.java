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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ProgressNotifier;
import unnamed.VideoJobReceiver;

import video.art.official.videocompressor.R;
import video.art.official.videocompressor.activity.progressShowActivity;

/**
 * Foreground service that lays each EffectItem (a GIF or image file) over a video's range through
 * Videokit on a worker thread and reports the result by broadcast. Item times are ms from the start
 * of the range, rotation is in degrees clockwise.
 */
public class ApplyGifService extends Service {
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
            if (services.get(i).process.contains("ApplyGifService2")) {
                servicePid = services.get(i).pid;
            }
        }
        final String inputPath = intent.getStringExtra("videoUri");
        final String outputPath = intent.getStringExtra("outputPath");
        // "startTime" is the start and "endTime" the length of the range, both HH:MM:SS.
        final String startTime = intent.getStringExtra("startTime");
        final String length = intent.getStringExtra("endTime");
        final ArrayList<String> items = intent.getStringArrayListExtra("allPathStringList");
        final Context context = ApplyGifService.this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String progressPath = VideoJobReceiver.getVideoEditorsFilePath();
                List<String> command = new ArrayList<>(Arrays.asList("-progress", progressPath,
                        "-ss", startTime, "-t", length, "-i", inputPath));
                StringBuilder filter = new StringBuilder("[0:v]null[v0]");
                for (int i = 0; i < items.size(); i++) {
                    // name##x##y##width##height##startTime##endTime##rotation, as VideoJobReceiver
                    // joins them. Each overlay loops; shortest=1 ends it with the video.
                    String[] f = items.get(i).split("##");
                    command.addAll(Arrays.asList("-stream_loop", "-1", "-i", f[0]));
                    String angle = f[7] + "*PI/180";
                    filter.append(";[").append(i + 1).append(":v]scale=").append(f[3]).append(":").append(f[4])
                            .append(",format=rgba,rotate=").append(angle).append(":c=none:ow=rotw(").append(angle)
                            .append("):oh=roth(").append(angle).append(")[o").append(i).append("];[v").append(i)
                            .append("][o").append(i).append("]overlay=").append(f[1]).append(":").append(f[2])
                            .append(":shortest=1:enable='between(t,").append(Long.parseLong(f[5]) / 1000.0)
                            .append(",").append(Long.parseLong(f[6]) / 1000.0).append(")'[v").append(i + 1).append("]");
                }
                command.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[v" + items.size() + "]",
                        "-map", "0:a?", "-strict", "experimental", "-q:v", "4", "-y", outputPath));
                String[] args = command.toArray(new String[0]);
                boolean isSuccess = Videokit.getInstance().run(args);
                finishWithResult("com.dorsalia.ffmpeg.applygiffilter", isSuccess ? "success" : "fail", context);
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
        context.stopService(new Intent(context, ApplyGifService.class));
    }
}
