package com.dorsalia.ffmpeg.services;

import android.content.Intent;

import com.dorsalia.ffmpeg.Videokit;

import unnamed.VideoJobReceiver;

/**
 * Foreground service that trims a video through Videokit on a worker thread and reports the
 * result by broadcast. It keeps the chosen range, or with selectFlag "trimNonSelected" cuts the
 * range out and joins what is left.
 */
public class TrimVideoService extends EditJobService {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        findServicePid("trimvideoservice2");
        final String inputPath = intent.getStringExtra("videoUri");
        final String outputPath = intent.getStringExtra("outputPath");
        // "startTime" is the start and "endTime" the length of the range, both HH:MM:SS.
        final String startTime = intent.getStringExtra("startTime");
        final String length = intent.getStringExtra("endTime");
        final double st = intent.getLongExtra("stNonSelected", 0) / 1000.0;
        final double et = intent.getLongExtra("etNonSelected", 0) / 1000.0;
        final boolean cutOut = "trimNonSelected".equals(intent.getStringExtra("selectFlag"));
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
                finishWithResult("com.dorsalia.ffmpeg.videoeditortrim", isSuccess);
            }
        }).start();
        return START_NOT_STICKY;
    }
}
