package com.dorsalia.ffmpeg.services;

import android.content.Intent;

import com.dorsalia.ffmpeg.Videokit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.VideoJobReceiver;

/**
 * Foreground service that lays each EffectItem (a GIF or image file) over a video's range through
 * Videokit on a worker thread and reports the result by broadcast. Item times are ms from the start
 * of the range, rotation is in degrees clockwise.
 */
public class ApplyGifService extends EditJobService {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        findServicePid("ApplyGifService2");
        final String inputPath = intent.getStringExtra("videoUri");
        final String outputPath = intent.getStringExtra("outputPath");
        // "startTime" is the start and "endTime" the length of the range, both HH:MM:SS.
        final String startTime = intent.getStringExtra("startTime");
        final String length = intent.getStringExtra("endTime");
        final ArrayList<String> items = intent.getStringArrayListExtra("allPathStringList");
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
                    String[] fields = items.get(i).split("##");
                    command.addAll(Arrays.asList("-stream_loop", "-1", "-i", fields[0]));
                    String angle = fields[7] + "*PI/180";
                    filter.append(";[").append(i + 1).append(":v]scale=").append(fields[3]).append(":").append(fields[4])
                            .append(",format=rgba,rotate=").append(angle).append(":c=none:ow=rotw(").append(angle)
                            .append("):oh=roth(").append(angle).append(")[o").append(i).append("];[v").append(i)
                            .append("][o").append(i).append("]overlay=").append(fields[1]).append(":").append(fields[2])
                            .append(":shortest=1:enable='between(t,").append(Long.parseLong(fields[5]) / 1000.0)
                            .append(",").append(Long.parseLong(fields[6]) / 1000.0).append(")'[v").append(i + 1).append("]");
                }
                command.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[v" + items.size() + "]",
                        "-map", "0:a?", "-strict", "experimental", "-q:v", "4", "-y", outputPath));
                String[] args = command.toArray(new String[0]);
                boolean isSuccess = Videokit.getInstance().run(args);
                finishWithResult("com.dorsalia.ffmpeg.applygiffilter", isSuccess);
            }
        }).start();
        return START_NOT_STICKY;
    }
}
