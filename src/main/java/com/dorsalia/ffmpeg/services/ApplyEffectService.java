package com.dorsalia.ffmpeg.services;

import android.content.Intent;

import com.dorsalia.ffmpeg.Videokit;

import unnamed.VideoJobReceiver;

/**
 * Foreground service that applies a named effect to a video's range through Videokit on a worker
 * thread and reports the result by broadcast. The effect name is an ffmpeg video filter, such as
 * "negate", "hflip" or "hue=s=0".
 */
public class ApplyEffectService extends EditJobService {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        findServicePid("ApplyEffectService2");
        final String inputPath = intent.getStringExtra("videoUri");
        final String outputPath = intent.getStringExtra("outputPath");
        // "startTime" is the start and "endTime" the length of the range, both HH:MM:SS.
        final String startTime = intent.getStringExtra("startTime");
        final String length = intent.getStringExtra("endTime");
        final String effectName = intent.getStringExtra("effectName");
        new Thread(new Runnable() {
            @Override
            public void run() {
                String progressPath = VideoJobReceiver.getVideoEditorsFilePath();
                String[] args = new String[]{"-progress", progressPath, "-ss", startTime, "-t", length, "-i", inputPath,
                        "-vf", effectName, "-strict", "experimental", "-q:v", "4", "-y", outputPath};
                boolean isSuccess = Videokit.getInstance().run(args);
                finishWithResult("com.dorsalia.ffmpeg.applyeffectfilter", isSuccess);
            }
        }).start();
        return START_NOT_STICKY;
    }
}
