package com.dorsalia.ffmpeg.services.ser;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.dorsalia.ffmpeg.Videokit;
import com.dorsalia.ffmpeg.services.SucessFlagGetService;

import java.io.File;

import unnamed.ProgressNotifier;
import unnamed.VideoJobReceiver;

import video.art.official.videocompressor.R;
import video.art.official.videocompressor.activity.progressShowActivity;
import video.art.official.videocompressor.other_class.activity.WelcomeActivity;

/**
 * Service that cuts one segment of a video into the .videoseg folder through Videokit on a worker
 * thread, with the blank audio laid under a clip that has no sound, and reports the result by the
 * trim broadcast. It runs in the app's own process, so it stops itself instead of killing one.
 */
public class TrimSegments extends Service {
    Notification notification;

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
        final String inputPath = intent.getStringExtra("videopath");
        // "mintime" is the start and "maxtime" the length of the segment, both HH:MM:SS.
        final String startTime = intent.getStringExtra("mintime");
        final String length = intent.getStringExtra("maxtime");
        File segmentDir = new File(Environment.getExternalStorageDirectory() + "/.videoseg");
        segmentDir.mkdirs();
        final String outputPath = new File(segmentDir, "segment" + intent.getStringExtra("pos") + ".mp4").getAbsolutePath();
        boolean hasAudio = false;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(inputPath);
            hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) != null;
            retriever.release();
        } catch (Exception e) {
        }
        final boolean withBlank = !hasAudio;
        final Context context = TrimSegments.this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String progressPath = VideoJobReceiver.getVideoEditorsFilePath();
                String[] args;
                if (withBlank) {
                    // The short blank MP3 loops under the segment and ends with it.
                    args = new String[]{"-progress", progressPath, "-ss", startTime, "-t", length, "-i", inputPath,
                            "-stream_loop", "-1", "-i", WelcomeActivity.getBlankAudioPath(), "-map", "0:v", "-map", "1:a",
                            "-shortest", "-strict", "experimental", "-q:v", "4", "-y", outputPath};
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
        context.stopService(new Intent(context, TrimSegments.class));
    }
}
