/*
 * Full-screen activity that plays one video file, whose path comes from the launching intent's
 * "videofilename" extra. onCreate sets up the window and the VideoView once. onStart sets the path
 * and a new MediaController each time the screen becomes visible. onPause pauses, and onStop
 * releases the player, so each start loads the path again. The playbackCompleted flag, which the
 * completion listener sets, decides whether onStart plays or only seeks.
 */
package com.dorsalia.fragmentexample;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import unnamed.AdHelper;

import video.art.official.videocompressor.R;

public class ActivityViewVideo extends Activity {


    /**
     * Starts true, so the first onStart plays at once; the completion listener sets it true again
     * when a video reaches its end.
     */
    boolean playbackCompleted = true;
    AdHelper settings;
    private String videoFileName;
    VideoView videoView;
    MediaController mediaController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these two calls stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_view_video);

        settings = AdHelper.getInstance(this);

        videoView = findViewById(R.id.surface_view);

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playbackCompleted = true;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The launching intent must carry this extra, because it is read again on every start.
        videoFileName = getIntent().getExtras().getString("videofilename");
        videoView.setVideoPath(videoFileName);

        mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);

        videoView.requestFocus();

        // When true, playback starts on the freshly set path; otherwise the view only seeks to 1
        // ms, which shows a frame without playing.
        if (playbackCompleted)
            videoView.start();
        else
            videoView.seekTo(1);
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (videoView != null) {
            // stopPlayback releases the media player. The path is set again in onStart.
            videoView.stopPlayback();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
