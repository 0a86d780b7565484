package com.dorsalia.ffmpeg.services.ser;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import com.dorsalia.ffmpeg.Videokit;
import com.dorsalia.ffmpeg.services.EditJobService;

import java.io.File;

import unnamed.VideoJobReceiver;

import video.art.official.videocompressor.other_class.activity.WelcomeActivity;

/**
 * Service that cuts one segment of a video into the .videoseg folder through Videokit on a worker
 * thread, with the blank audio laid under a clip that has no sound, and reports the result by the
 * trim broadcast. It runs in the app's own process, so it stops itself instead of killing one.
 */
public class TrimSegments extends EditJobService {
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
                finishWithResult("com.dorsalia.ffmpeg.videoeditortrim", isSuccess);
            }
        }).start();
        return START_NOT_STICKY;
    }

    /** No process of its own to kill: the job only stops the service. */
    @Override
    protected void killProcess() {
    }
}
