package com.dorsalia.ffmpeg.services;

import android.content.Intent;

import com.dorsalia.ffmpeg.Videokit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.VideoJobReceiver;

/**
 * Foreground service that draws each TextItem on a video's range through Videokit on a worker thread
 * and reports the result by broadcast. Item times are ms from the start of the range.
 */
public class ApplyTextService extends EditJobService {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        findServicePid("ApplyTextService");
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
                StringBuilder filter = new StringBuilder("null");
                for (int i = 0; i < items.size(); i++) {
                    // text##x##y##size##color##startTime##endTime##font, as VideoJobReceiver joins them.
                    String[] fields = items.get(i).split("##");
                    // The text goes through a file so that none of its characters needs escaping.
                    File textFile = new File(new File(progressPath).getParent(), "text" + i + ".txt");
                    try {
                        FileOutputStream out = new FileOutputStream(textFile);
                        out.write(fields[0].getBytes("UTF-8"));
                        out.close();
                    } catch (IOException e) {
                    }
                    // The colour is an Android ARGB int; ffmpeg takes 0xRRGGBBAA.
                    int color = Integer.parseInt(fields[4]);
                    filter.append(",drawtext=expansion=none:textfile=").append(textFile.getAbsolutePath())
                            .append(":x=").append(fields[1]).append(":y=").append(fields[2]).append(":fontsize=").append(fields[3])
                            .append(String.format(":fontcolor=0x%08X", (color << 8) | (color >>> 24)))
                            .append(":enable='between(t,").append(Long.parseLong(fields[5]) / 1000.0)
                            .append(",").append(Long.parseLong(fields[6]) / 1000.0).append(")'");
                    if (fields.length > 7 && !fields[7].isEmpty() && !fields[7].equals("null")) {
                        filter.append(":fontfile=").append(fields[7]);
                    }
                }
                String[] args = new String[]{"-progress", progressPath, "-ss", startTime, "-t", length, "-i", inputPath,
                        "-vf", filter.toString(), "-strict", "experimental", "-q:v", "4", "-y", outputPath};
                boolean isSuccess = Videokit.getInstance().run(args);
                finishWithResult("com.dorsalia.ffmpeg.applytextfilter", isSuccess);
            }
        }).start();
        return START_NOT_STICKY;
    }
}
