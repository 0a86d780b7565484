/*
 * Runs a foreground Android service that changes a video's playback speed with one FFmpeg command
 * through Videokit. Video frames are re-timed with setpts and, when the source has audio, the
 * audio is re-timed with chained atempo filters. onStartCommand reads the job from the start
 * intent, probes the source for an audio track into the static hasAudio, records a process pid,
 * and calls changeSpeed. changeSpeed turns the speed string into the static ptsFactor and
 * atempoFactor and starts a worker thread that runs the command. The thread hands the outcome to
 * finishWithResult, which broadcasts it, reports a status and stops the service.
 */
package com.dorsalia.ffmpeg.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.IBinder;
import android.os.Process;
import android.support.v4.app.NotificationCompat;

import com.dorsalia.ffmpeg.Videokit;

import java.util.List;

import unnamed.ProgressNotifier;
import unnamed.VideoJobReceiver;

import video.art.official.videocompressor.R;
import video.art.official.videocompressor.activity.progressShowActivity;

public class ChangeSpeedSlowFast extends Service {
    Notification notification;
    /**
     * These statics are set for each job and read later by the worker thread that changeSpeed
     * starts; they keep their values from one job to the next.
     */
    private static String outputPath;
    private static int servicePid;
    private static String progressPath;
    private static String speed;
    private static String atempoFactor = null;

    /**
     * The worker threads call this while building the setpts expression, so it returns whatever
     * changeSpeed last stored, or null before the first call.
     */
    static String getPtsFactor() {
        return ptsFactor;
    }

    private static String ptsFactor = null;
    /**
     * Holds the retriever's METADATA_KEY_HAS_AUDIO value; changeSpeed only tests it against null,
     * never its text.
     */
    private static String hasAudio;
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a started-only service that clients cannot bind to.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Tapping the notification opens the progress screen; NEW_TASK is needed because the
        // activity is launched from a service context rather than from an activity.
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

        // Entering the foreground here keeps the service alive with an ongoing notification for
        // the length of the encode; startForeground needs a nonzero id.
        startForeground(2291, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

       // The extra keys, "ouputpath" included, must match those the starting component puts; an
       // absent extra yields null.
       String  videoUri = intent.getStringExtra("videoUri");
        speed = intent.getStringExtra("speed");
        outputPath = intent.getStringExtra("ouputpath");


        // If reading the metadata throws, hasAudio is null and the video-only branch is taken.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(videoUri);
            // null when the source has no audio track
            hasAudio = mediaMetadataRetriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);

        } catch (Exception e) {
            hasAudio = null;
        }
        // Release sits in its own try so that a failure there cannot overwrite the hasAudio value
        // already read.
        try {
            mediaMetadataRetriever.release();
        } catch (Exception e) {
        }

        // Scans up to 1000 running services for a process name containing "videospeedservice1";
        // the last match wins, and with no match servicePid keeps its earlier value, 0 on first
        // use.
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(1000);
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).process.contains("videospeedservice1")) {
                servicePid = services.get(i).pid;
            }
        }
        // hasAudio must already be set at this point, because changeSpeed reads it to choose
        // between the video-only and audio commands.
        changeSpeed(videoUri, speed, ChangeSpeedSlowFast.this, outputPath);
        // With START_NOT_STICKY, if the system kills the process, the service is not recreated to
        // redo the job.
        return START_NOT_STICKY;
    }


    /**
     * Computes both factors on the caller's thread, then starts a worker thread so the encode does
     * not block it; the method returns before the encode ends. A speed string that is not a number
     * makes parseDouble throw here, before any thread starts or any result is sent.
     */
    public static void changeSpeed(final String inputPath, final String speed, final Context context, final String outputPath) {
        progressPath = VideoJobReceiver.getVideoEditorsFilePath();

        // Positive speeds from 1 up speed up (1 keeps the pace) and negative ones slow down by
        // their magnitude. The two audio stages multiply to 1/ptsFactor: 2.0 × atempoFactor when
        // fast, 0.5 × atempoFactor when slow. For "3.0": ptsFactor 0.333…, atempoFactor 1.5, and
        // 2.0 × 1.5 = 3. For "1.0": ptsFactor 1.0, atempoFactor 0.5, and 2.0 × 0.5 = 1. For
        // "-3.0": ptsFactor 3.0, atempoFactor 0.666…, and 0.5 × 0.666… = 1/3.
        if (Double.parseDouble(speed) >= 1) {
            // This is an exact string match: "2" or "2.00" skips it, but the else branch gives the
            // same result, ptsFactor 0.5 and atempoFactor 1.0 behind a fixed atempo=2.0.
            if (speed.equals("2.0")) {
                ptsFactor = "" + (1 / Double.parseDouble(speed));
                atempoFactor = "2.0";
            } else {
                double val=Double.parseDouble(speed);
                ptsFactor = "" + (1 / val);
                atempoFactor = "" + (val / 2);
            }
        } else if (Double.parseDouble(speed) < 1) {
            if (speed.equals("-2.0")) {
                ptsFactor = "" + (Double.parseDouble(speed) * (-1f));
                atempoFactor = "0.5";
            } else {
                double val=Double.parseDouble(speed);
                ptsFactor = "" + (val * (-1f));
                atempoFactor = "" + (2 / ((val * (-1f))));
            }
        }
        if (hasAudio == null) { // no audio track: video only


            // -an drops the audio, so only setpts is applied; for "2.0" the filter is
            // "setpts=0.5*PTS", which halves every frame timestamp.
            Thread th = new Thread(new Runnable() {
                @Override
                public void run() {
                    // -progress writes progress to progressPath, -shortest ends the output with
                    // its shortest stream, and -y overwrites outputPath.
                    boolean isSuccess=Videokit.getInstance().run(new String[]{"-progress", progressPath, "-i", inputPath, "-filter_complex", "setpts=" + getPtsFactor() + "*PTS", "-an", "-strict", "experimental", "-q:v", "4", "-shortest", "-y", outputPath});
                    if (isSuccess){
                        finishWithResult( "com.dorsalia.ffmpeg.videoeditorvideospeed", "success", context);
                    }
                    else{
                        finishWithResult( "com.dorsalia.ffmpeg.videoeditorvideospeed", "fail", context);
                    }
                }
            });
            th.start();

        } else { // audio track present
            Thread th = new Thread(new Runnable() {
                @Override
                public void run() {
                    double spd = Double.parseDouble(speed);
                    // A speed of exactly 1 takes the fast branch, whose two stages
                    // multiply to a tempo of 1.
                    if (spd >= 1) {
                        // Here atempoFactor is already "2.0", so a single atempo stage gives the
                        // full tempo; "3.0" takes the next case instead and gets
                        // "setpts=0.3333333333333333*PTS;atempo=2.0,atempo=1.5".
                        if (speed.equals("2.0")) {
                           boolean isSuccess= Videokit.getInstance().run(new String[]{"-progress", progressPath, "-i", inputPath, "-filter_complex", "setpts=" + getPtsFactor() + "*PTS" + ";atempo=" + atempoFactor, "-strict", "experimental", "-q:v", "4", "-shortest", "-y", outputPath});
                           if (isSuccess){
                               finishWithResult("com.dorsalia.ffmpeg.videoeditorvideospeed", "success", context);
                           }
                           else{
                               finishWithResult("com.dorsalia.ffmpeg.videoeditorvideospeed", "fail", context);
                           }
                        } else {
                           boolean isSuccess= Videokit.getInstance().run(new String[]{"-progress", progressPath, "-i", inputPath, "-filter_complex", "setpts=" + getPtsFactor() + "*PTS" + ";atempo=2.0,atempo=" + atempoFactor, "-strict", "experimental", "-q:v", "4", "-shortest", "-y", outputPath});
                           if (isSuccess){
                               finishWithResult("com.dorsalia.ffmpeg.videoeditorvideospeed", "success", context);
                           }
                           else{
                               finishWithResult("com.dorsalia.ffmpeg.videoeditorvideospeed", "fail", context);
                           }
                        }

                    } else if (!(spd >= 1)) {

                        // For "-2.0" the filter is "setpts=2.0*PTS;atempo=0.5", which doubles the
                        // timestamps and halves the tempo.
                        if (speed.equals("-2.0")) {
                            boolean isSuccess=Videokit.getInstance().run(new String[]{"-progress", progressPath, "-i", inputPath, "-filter_complex", "setpts=" + getPtsFactor() + "*PTS" + ";atempo=" + atempoFactor, "-strict", "experimental", "-q:v", "4", "-shortest", "-y", outputPath});
                            if (isSuccess){
                                finishWithResult("com.dorsalia.ffmpeg.videoeditorvideospeed", "success", context);
                            }
                            else{
                                finishWithResult("com.dorsalia.ffmpeg.videoeditorvideospeed", "fail", context);
                            }
                        } else {
                            // For "-4.0", ptsFactor is 4.0 and atempoFactor is 0.5, giving
                            // "setpts=4.0*PTS;atempo=0.5,atempo=0.5", a total tempo of 0.25.
                            boolean isSuccess=Videokit.getInstance().run(new String[]{"-progress", progressPath, "-i", inputPath, "-filter_complex", "setpts=" + getPtsFactor() + "*PTS" + ";atempo=0.5,atempo=" + atempoFactor, "-strict", "experimental", "-q:v", "4", "-shortest", "-y", outputPath});
                            if (isSuccess){
                                finishWithResult("com.dorsalia.ffmpeg.videoeditorvideospeed", "success", context);
                            }
                            else{
                                finishWithResult("com.dorsalia.ffmpeg.videoeditorvideospeed", "fail", context);
                            }
                        }
                    }
                }
            });
            th.start();
        }
    }

    private static void finishWithResult(String action, String success, Context context) {
        // Flag and status 2 mean success and 3 mean failure. Both paths first broadcast action with
        // the "success" extra.
        if (success.equals("success")) {
            Intent broadcast = new Intent();
            broadcast.setAction(action);
            broadcast.putExtra("success", success);
            context.sendBroadcast(broadcast);

            // SucessFlagGetService receives the numeric flag along with the "intent" extra
            // "video", and ProgressNotifier gets the same number.
            Intent serviceIntent = new Intent(context, SucessFlagGetService.class);
            serviceIntent.putExtra("flag", 2);
            serviceIntent.putExtra("intent", "video");
            context.startService(serviceIntent);
            ProgressNotifier.getInstance(context).updateStatus(2);
            // The pid comes from the scan in onStartCommand; stopService then ends this service.
            Process.killProcess(servicePid);
            context.stopService(new Intent(context, ChangeSpeedSlowFast.class));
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
            context.stopService(new Intent(context, ChangeSpeedSlowFast.class));
        }
    }


    @Override
    public void onDestroy() {
        // Nothing else is released here, and a running worker thread is not interrupted.
        super.onDestroy();
    }
}
