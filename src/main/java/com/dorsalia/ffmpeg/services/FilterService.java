/*
 * Runs a foreground Android service that applies hue, saturation and brightness settings to a
 * video with one FFmpeg command run by Videokit. onStartCommand records the pid of a running
 * process whose name contains "filterser", reads the paths and the three filter values from the
 * start intent, and calls applyHueFilter. applyHueFilter runs the command on a new thread and
 * passes the outcome to finishWithResult, which broadcasts it, reports a status number and stops
 * the service.
 */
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

public class FilterService extends Service {
    Notification notification;
    /**
     * Set in onStartCommand and read in finishWithResult on the worker thread; it stays 0 until a
     * matching process has been found.
     */
    private static int servicePid;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // NEW_TASK lets the notification start the progress activity from this service context.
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
        // The pid is captured before the job starts so that finishWithResult can kill that
        // process; if several processes match, the last one wins.
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(1000);
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).process.contains("filterser")) {
                servicePid = services.get(i).pid;
            }
        }
        // An absent extra arrives as null, and string concatenation then places the text "null" in
        // the filter expression.
        final String outPutPath=intent.getStringExtra("outPutPath");
        String videoUri=intent.getStringExtra("videoUri");
        String hColor=intent.getStringExtra("hColor");
        String sColor=intent.getStringExtra("sColor");
        String bColor=intent.getStringExtra("bColor");

        applyHueFilter(videoUri,outPutPath,hColor,sColor,bColor,FilterService.this);
        return START_NOT_STICKY;
    }

    /**
     * Every parameter is final so the anonymous Runnable can capture it; the method returns as
     * soon as the thread has started.
     */
    public void applyHueFilter(final String inputPath,final String outputPath,final String hue,final String saturation,
                               final String brightness, final Context context){
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                // The progress file path is fetched on the worker thread for each job.
                String progressPath= VideoJobReceiver.getVideoEditorsFilePath();

                // bColor is inserted after a colon with no option name, so it must carry its own
                // "name=value". For example, "30", "1" and "b=0" give "[0:v]hue=30:s=1:b=0[out]".
                // The audio map "0:a?" is optional, so a silent input gives a silent output.
                boolean isSuccess=Videokit.getInstance().run(new String[]{"-progress", progressPath, "-i",inputPath,
                        "-strict", "experimental",
                        "-filter_complex", "[0:v]hue="+hue+":s="+saturation+":"+brightness+"[out]",
                        "-map","[out]","-map","0:a?","-q:v","5","-y",outputPath});
                // Only the boolean from Videokit decides the outcome; the action string lets
                // receivers tell this job's result from the speed job's.
                if (isSuccess)
                finishWithResult( "com.dorsalia.ffmpeg.videoeditorfilter", "success", context);
                else{
                    finishWithResult( "com.dorsalia.ffmpeg.videoeditorfilter", "fail", context);
                }
            }
        });
        thread.start();
    }

    /**
     * Flag and status 2 follow success and 3 follow failure; in both cases the broadcast's
     * "success" extra carries the string that was passed in.
     */
    private static void finishWithResult(String action, String success, Context context) {
        if (success.equals("success")) {
            Intent broadcast = new Intent();
            broadcast.setAction(action);
            broadcast.putExtra("success", success);
            context.sendBroadcast(broadcast);

            Intent serviceIntent = new Intent(context, SucessFlagGetService.class);
            serviceIntent.putExtra("flag", 2);
            serviceIntent.putExtra("intent", "video");
            context.startService(serviceIntent);
            ProgressNotifier.getInstance(context).updateStatus(2);
            // Kills the process found in onStartCommand, then asks the system to stop this
            // service.
            Process.killProcess(servicePid);
            context.stopService(new Intent(context, FilterService.class));
        } else {
            Intent broadcast = new Intent();
            broadcast.setAction(action);
            broadcast.putExtra("success", success);
            context.sendBroadcast(broadcast);

            Intent serviceIntent = new Intent(context, SucessFlagGetService.class);
            serviceIntent.putExtra("flag", 3);
            serviceIntent.putExtra("intent", "video");
            context.startService(serviceIntent);
            ProgressNotifier.getInstance(context).updateStatus(3);
            Process.killProcess(servicePid);
            context.stopService(new Intent(context, FilterService.class));
        }
    }
}
