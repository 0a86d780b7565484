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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ProgressNotifier;
import unnamed.VideoJobReceiver;

import video.art.official.videocompressor.R;
import video.art.official.videocompressor.activity.progressShowActivity;

/**
 * Foreground service that draws each TextItem on a video's range through Videokit on a worker thread
 * and reports the result by broadcast. Item times are ms from the start of the range.
 */
public class ApplyTextService extends Service {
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
            if (services.get(i).process.contains("ApplyTextService")) {
                servicePid = services.get(i).pid;
            }
        }
        final String inputPath = intent.getStringExtra("videoUri");
        final String outputPath = intent.getStringExtra("outputPath");
        // "startTime" is the start and "endTime" the length of the range, both HH:MM:SS.
        final String startTime = intent.getStringExtra("startTime");
        final String length = intent.getStringExtra("endTime");
        final ArrayList<String> items = intent.getStringArrayListExtra("allPathStringList");
        final Context context = ApplyTextService.this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String progressPath = VideoJobReceiver.getVideoEditorsFilePath();
                StringBuilder filter = new StringBuilder("null");
                for (int i = 0; i < items.size(); i++) {
                    // text##x##y##size##color##startTime##endTime##font, as VideoJobReceiver joins them.
                    String[] f = items.get(i).split("##");
                    // The text goes through a file so that none of its characters needs escaping.
                    File textFile = new File(new File(progressPath).getParent(), "text" + i + ".txt");
                    try {
                        FileOutputStream out = new FileOutputStream(textFile);
                        out.write(f[0].getBytes("UTF-8"));
                        out.close();
                    } catch (IOException e) {
                    }
                    // The colour is an Android ARGB int; ffmpeg takes 0xRRGGBBAA.
                    int color = Integer.parseInt(f[4]);
                    filter.append(",drawtext=expansion=none:textfile=").append(textFile.getAbsolutePath())
                            .append(":x=").append(f[1]).append(":y=").append(f[2]).append(":fontsize=").append(f[3])
                            .append(String.format(":fontcolor=0x%08X", (color << 8) | (color >>> 24)))
                            .append(":enable='between(t,").append(Long.parseLong(f[5]) / 1000.0)
                            .append(",").append(Long.parseLong(f[6]) / 1000.0).append(")'");
                    if (f.length > 7 && !f[7].isEmpty() && !f[7].equals("null")) {
                        filter.append(":fontfile=").append(f[7]);
                    }
                }
                String[] args = new String[]{"-progress", progressPath, "-ss", startTime, "-t", length, "-i", inputPath,
                        "-vf", filter.toString(), "-strict", "experimental", "-q:v", "4", "-y", outputPath};
                boolean isSuccess = Videokit.getInstance().run(args);
                finishWithResult("com.dorsalia.ffmpeg.applytextfilter", isSuccess ? "success" : "fail", context);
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
        context.stopService(new Intent(context, ApplyTextService.class));
    }
}
