/*
 * Before the worker starts, each clip gets an audio entry for the join filter: its own track
 * resampled to 44.1 kHz stereo, or silence cut to its duration if it has no sound. The worker then
 * either stream-copies through the concat demuxer or builds a graph that scales every clip against
 * the first and concatenates the video and audio pairs.
 */
package com.dorsalia.ffmpeg.services;

import android.content.Intent;
import android.media.MediaMetadataRetriever;

import com.dorsalia.ffmpeg.Videokit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.VideoJobReceiver;

/**
 * Foreground service that joins videos through Videokit on a worker thread and reports the result
 * by broadcast. "txt" joins clips of one size from the list file with the concat demuxer;
 * "diffrent" scales each clip to the first's size. A clip without sound gets silence of its length.
 */
public class MergeVideoService extends EditJobService {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This must run first, because finishWithResult ends the process whose pid is stored here.
        findServicePid("videotomergeservice4");
        final String flag = intent.getStringExtra("flag");
        // "outpuPath" is the key exactly as VideoJobReceiver spells it.
        final String outputPath = intent.getStringExtra("outpuPath");
        final String listPath = intent.getStringExtra("inputTextUri");
        // If the list extra is missing, paths is null and sizing audio throws before any thread
        // starts.
        final ArrayList<String> paths = intent.getStringArrayListExtra("allPathStringList");
        final String[] audio = new String[paths.size()];
        int silent = 0;
        for (int i = 0; i < paths.size(); i++) {
            // Each clip starts with its own track converted to one rate and layout, so concat gets
            // matching streams.
            audio[i] = "[" + i + ":a]aformat=sample_rates=44100:channel_layouts=stereo";
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(paths.get(i));
                if (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == null) {
                    // Duration metadata is in ms, so a 12500 ms clip gives atrim=duration=12.5. A
                    // clip whose metadata can't be read keeps its track entry and is not counted
                    // as silent.
                    audio[i] = "anullsrc=r=44100:cl=stereo,atrim=duration=" + Long.parseLong(retriever
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000.0;
                    silent++;
                }
                retriever.release();
            } catch (Exception e) {
            }
        }
        // The concat demuxer takes its streams from the first clip, so mixed clips take the filter.
        final boolean useList = "txt".equals(flag) && (silent == 0 || silent == paths.size());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String progressPath = VideoJobReceiver.getVideoEditorsFilePath();
                List<String> command = new ArrayList<>(Arrays.asList("-progress", progressPath));
                if (useList) {
                    command.addAll(Arrays.asList("-f", "concat", "-safe", "0", "-i", listPath, "-c", "copy"));
                } else {
                    StringBuilder filter = new StringBuilder();
                    StringBuilder concat = new StringBuilder();
                    // Each output pad can be used only once, so ref holds the first clip's video
                    // as passed through the last scale2ref. With three clips it goes [0:v], [r1],
                    // [r2], and the final [r2] becomes [w0].
                    String ref = "[0:v]";
                    for (int i = 0; i < paths.size(); i++) {
                        command.addAll(Arrays.asList("-i", paths.get(i)));
                        if (i > 0) {
                            filter.append("[").append(i).append(":v]").append(ref).append("scale2ref[v").append(i)
                                    .append("][r").append(i).append("];[v").append(i).append("]setsar=1[w").append(i).append("];");
                            ref = "[r" + i + "]";
                        }
                        filter.append(audio[i]).append("[a").append(i).append("];");
                        concat.append("[w").append(i).append("][a").append(i).append("]");
                    }
                    // With one clip no scale2ref runs and [0:v] itself becomes [w0]. The concat
                    // inputs keep clip order: [w0][a0][w1][a1] and so on.
                    filter.append(ref).append("setsar=1[w0];").append(concat).append("concat=n=").append(paths.size())
                            .append(":v=1:a=1[v][a]");
                    command.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[v]", "-map", "[a]",
                            "-strict", "experimental", "-q:v", "4"));
                }
                command.addAll(Arrays.asList("-y", outputPath));
                String[] args = command.toArray(new String[0]);
                boolean isSuccess = Videokit.getInstance().run(args);
                finishWithResult("com.dorsalia.ffmpeg.videoeditormerge", isSuccess);
            }
        }).start();
        return START_NOT_STICKY;
    }
}
