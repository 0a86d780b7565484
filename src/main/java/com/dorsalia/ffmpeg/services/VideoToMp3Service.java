package com.dorsalia.ffmpeg.services;

import android.content.Intent;

import com.dorsalia.ffmpeg.Videokit;

import unnamed.VideoJobReceiver;

/**
 * Foreground service that writes the sound of a video's range through Videokit on a worker thread
 * and reports the result by broadcast. "mp3" encodes an MP3; "aac" and "m4a" keep the source codec.
 */
public class VideoToMp3Service extends EditJobService {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        findServicePid("videotomp3service3");
        final String inputPath = intent.getStringExtra("videoUri");
        final String outputPath = intent.getStringExtra("outputPath");
        // "startTime" is the start and "endTime" the length of the range, both HH:MM:SS.
        final String startTime = intent.getStringExtra("startTime");
        final String length = intent.getStringExtra("endTime");
        final String audioCodec = intent.getStringExtra("audiocodec");
        new Thread(new Runnable() {
            @Override
            public void run() {
                String progressPath = VideoJobReceiver.getVideoEditorsFilePath();
                String[] args = new String[]{"-progress", progressPath, "-ss", startTime, "-t", length, "-i", inputPath,
                        "-vn", "-c:a", "mp3".equals(audioCodec) ? "libmp3lame" : "copy", "-y", outputPath};
                boolean isSuccess = Videokit.getInstance().run(args);
                finishWithResult("com.dorsalia.ffmpeg.videoeditorvideotomp3", isSuccess);
            }
        }).start();
        return START_NOT_STICKY;
    }
}
