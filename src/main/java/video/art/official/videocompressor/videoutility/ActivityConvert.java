/*
 * Lets the user trim a video to a time range, preview that range, choose output container, video
 * and audio settings, and then start a conversion and open a progress screen. The chosen settings
 * live in public static String fields. The activity and its static nested dialogs share them: each
 * dialog preselects its spinners from them and writes them back on OK, and onStop resets them all
 * to defaults. The dialogs and startConversion reach the activity through the static instance,
 * which onCreate sets. Loading runs in this order: initViews, then setupVideoPlayer, then the
 * player's prepared callback builds the seek bars in setupSeekBars, which dismisses the loading
 * dialog. During playback ProgressHandler polls the player and stops it at the selected end.
 */
package video.art.official.videocompressor.videoutility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AdHelper;
import unnamed.AppConfig;
import unnamed.FileUtils;
import unnamed.PositionSeekBar;
import unnamed.RangeSeekBar;
import unnamed.SpinnerItemSelectedListener;
import unnamed.VideoCompressor;

import video.art.official.videocompressor.R;
import video.art.official.videocompressor.activity.progressShowActivity;

public class ActivityConvert extends Activity {

    /**
     * Static reference to the most recently created activity. onCreate assigns it after initViews,
     * and the nested dialogs, their OK handlers, onStart and startConversion all go through it, so
     * none of them may run before onCreate has finished.
     */
    public static ActivityConvert instance;
    // current selections, reset to defaults in onStop
    public static String audioBitrate = "Auto Select", videoBitrate = "Auto Select", audioChannels = "Auto Select", frameRate = "Auto Select", containerFormat = ".mp4", sampleRate = "Auto Select", resolution = "Auto Select";
    /**
     * The *Saved fields hold the spinner values captured when a dialog's lock checkbox is ticked,
     * so that unticking can reselect them. They are reset to "Auto Select" in onStop together with
     * the current selections.
     */
    public static String videoCodec = "Auto Select", audioCodec = "Auto Select", defaultContainer = ".mp4", audioBitrateSaved = "Auto Select", videoBitrateSaved = "Auto Select", audioChannelsSaved = "Auto Select", frameRateSaved = "Auto Select", sampleRateSaved = "Auto Select", resolutionSaved = "Auto Select", audioCodecSaved = "Auto Select", videoCodecSaved = "Auto Select";
    // option lists shown in the spinners
    static List<String> containerFormats, videoCodecList, resolutionList, videoCodecLockedList, resolutionLockedList, audioBitrateList, audioChannelsList, frameRateList, frameRateLockedList, audioBitrateLockedList, audioChannelsLockedList, bitrateList, bitrateLockedList, audioCodecList, audioCodecLockedList, sampleRateList, sampleRateLockedList;

    /**
     * Length of the video in milliseconds, taken from MediaPlayer.getDuration on the first
     * prepare; both seek bars span 0 to this value.
     */
    public int totalDuration;
    /**
     * When true at onStart, every notification posted by the app is cancelled; onStart clears it
     * each time.
     */
    public boolean pendingNotification = false;
    public boolean isResumed = true;
    /**
     * Set to true only by OK in DefaultConvertDialog, right before the conversion starts.
     */
    public boolean convertConfirmed = false;
    public String currentVideoPath;
    /**
     * 0 means the confirm dialog is still due: the Convert button shows DefaultConvertDialog, and
     * updateLayoutVisibility hides all three highlight layouts. Any settings button or OK in the
     * confirm dialog sets it to 10, after which Convert calls startConversion directly.
     */
    public int convertMode = 0;
    /**
     * Created in initViews; dismissed by setupSeekBars once the bars exist, or by the player's
     * error listener.
     */
    public ProgressDialog loadingDialog;
    public int state = 0;
    /**
     * Static, unlike state, so its value outlives any single activity instance.
     */
    public static int pendingState = 0;
    static String whiteColor = "#ffffff";
    static String lightGrayColor = "#f8f8f8";
    RelativeLayout textLayout;

    private String videoUri;

    RelativeLayout convertButtonLayout, backButton, audioButtonLayout, formatButtonLayout, videoButtonLayout;
    ViewGroup seekLayout;
    private VideoView videoView;
    TextView leftPointerText, midPointerText, rightPointerText, formatValueText, sizeValueText;
    public Button playButton;
    /**
     * Set in initViews to one percent of the smaller screen side, e.g. a 1080 x 2400 screen gives
     * 1080 / 100 = 10.
     */
    int pixelStep = 4;
    /**
     * True until the first onPause. The prepared callback uses it to choose between selecting the
     * whole video and restoring the saved rangeStart..rangeEnd when the view prepares again after
     * a pause.
     */
    boolean initialLoad = true;
    /**
     * Screen-dim wake lock, acquired in initViews and onStart and released in onStop and
     * onDestroy; each call checks isHeld first, so repeated starts and stops do not acquire it
     * twice or release it unheld.
     */
    PowerManager.WakeLock wakeLock;
    /**
     * rangeStart and rangeEnd are the selected trim range in milliseconds, kept in step with the
     * range bar and passed to the converter. dialogKind is 1 for the format dialog, 2 for video
     * and 3 for audio, and tells updateLayoutVisibility which highlight to show.
     */
    int rangeStart, rangeEnd, dialogKind;
    RelativeLayout formatBackLayout, videoBackLayout, audioBackLayout;

    Intent pendingIntent = null;
    private Handler idleHandler = new Handler();
    private Handler backupHandler = new Handler();
    String statusText = "";
    boolean busy = false;
    private Handler tempHandler = new Handler();
    /**
     * Drives the playhead bar while the preview plays; see ProgressHandler.
     */
    private ProgressHandler progressHandler = new ProgressHandler();
    int retryCount = 0;
    boolean dialogOpen = false;
    int tempIndex = 0;
    /**
     * The range bar selects the trim range. The position bar is disabled and only shows the
     * playhead. setupSeekBars replaces both each time it runs, so other code must not keep
     * references to old bars.
     */
    RangeSeekBar<Integer> rangeSeekBar;
    PositionSeekBar<Integer> positionSeekBar;
    AdHelper settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects a window feature request once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_convert);

        dialogOpen = false;
        initialLoad = true;
        initCenterText();
        // initViews creates the wake lock that onStart, onStop and onDestroy rely on, so it has to
        // run in onCreate.
        initViews();
        instance = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing dialogOpen here re-enables the Convert button when the user returns, for
        // example from the progress screen that startConversion opens.
        isResumed = true;
        dialogOpen = false;
        // getIntent returns the intent that started the activity, so this reads the same
        // "videouri" extra that initViews read.
        videoUri = getIntent().getStringExtra("videouri");
        currentVideoPath = videoUri;
    }

    /**
     * Resets every setting to its default, so the next dialog to open preselects ".mp4" or "Auto
     * Select", the first entry of each option list.
     */
    protected void onStop() {
        super.onStop();
        // The screen is hidden, so it need not stay on; onStart takes the lock again.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        containerFormat = ".mp4";
        videoCodec = "Auto Select";
        frameRate = "Auto Select";
        resolution = "Auto Select";
        videoBitrate = "Auto Select";
        audioCodec = "Auto Select";
        audioBitrate = "Auto Select";
        sampleRate = "Auto Select";
        audioChannels = "Auto Select";
        defaultContainer = ".mp4";
        videoCodecSaved = "Auto Select";
        frameRateSaved = "Auto Select";
        resolutionSaved = "Auto Select";
        videoBitrateSaved = "Auto Select";
        audioCodecSaved = "Auto Select";
        audioBitrateSaved = "Auto Select";
        sampleRateSaved = "Auto Select";
        audioChannelsSaved = "Auto Select";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void initViews() {
        if (AppConfig.DEBUG)
            Log.e("ConvertMain", "You are in ConvertMain.java");
        isResumed = true;
        // One percent of the smaller screen side; with a 720 x 1280 display this is 720 / 100 = 7
        // after integer division.
        pixelStep = getSmallerScreenDimension() / 100;
        state = 0;
        // Prevent power save
        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "VideoMerge");
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }

        // The extra is used both as a file path for FileUtils and as a URI string for VideoView,
        // so it must work as both.
        videoUri = getIntent().getStringExtra("videouri");
        currentVideoPath = videoUri;

        if (AppConfig.DEBUG)
            Log.e("ConvertMain", "value of video path is " + currentVideoPath);

        // Kept as settings; startConversion calls setState on it.
        settings = AdHelper.getInstance(ActivityConvert.this);
        videoView = findViewById(R.id.addcutsvideoview);
        playButton = findViewById(R.id.videoplaybtn);
        convertButtonLayout = findViewById(R.id.ConvertButton);
        backButton = findViewById(R.id.backButton);
        formatButtonLayout = findViewById(R.id.btnformat);
        videoButtonLayout = findViewById(R.id.btnvideo);
        audioButtonLayout = findViewById(R.id.btnaudio);
        formatBackLayout = findViewById(R.id.back_format);
        audioBackLayout = findViewById(R.id.back_audio);
        videoBackLayout = findViewById(R.id.back_video);
        formatValueText = findViewById(R.id.textformatValue);
        sizeValueText = findViewById(R.id.textsizeValue);

        final LinearLayout videoLayout = findViewById(R.id.videoview);

        leftPointerText = findViewById(R.id.left_pointer);
        midPointerText = findViewById(R.id.mid_pointer);
        rightPointerText = findViewById(R.id.right_pointer);
        textLayout = findViewById(R.id.textLayout);

        // size the video area from the screen width
        Display display = getWindowManager().getDefaultDisplay();
        // The cast requires the video container's parent in the layout to be a RelativeLayout. The
        // height is the screen width minus 100 dp: on a 1080 px wide screen at density 3.0 that is
        // 1080 - 300 = 780 px, and the width is 1080 px.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoLayout.getLayoutParams();
        params.height = display.getWidth() - dpToPx(100);
        params.width = display.getWidth();
        videoLayout.setLayoutParams(params);

        showVideoInfo(currentVideoPath);

        // This runs on the UI thread, where runOnUiThread executes at once, so loadingDialog
        // exists before setupVideoPlayer is called. setupSeekBars and the error listener depend on
        // that when they dismiss it later.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog = ProgressDialog.show(ActivityConvert.this, "", "Loading...", true);
            }
        });

        // The bars are built only when the player reports prepared, so togglePlayback must not run
        // before then: it reads rangeSeekBar.
        setupVideoPlayer();

        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Playback is paused before any dialog opens or conversion starts, so the preview does not
        // keep running behind them. The catch only logs.
        convertButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (videoView.isPlaying()) {
                        playButton.setBackgroundResource(R.drawable.thumb_trim_play);
                        videoView.pause();
                    }
                } catch (Exception e) {
                    if (AppConfig.DEBUG) {
                        Log.e("ConvertMain", "Catch of btnFlip");
                    }
                }

                // dialogOpen stops repeated taps from opening several confirm dialogs or starting
                // several conversions. It is cleared by Cancel or the back key in the confirm
                // dialog, by onCreate and by onResume.
                if (!dialogOpen) {
                    dialogOpen = true;
                    // Until a settings dialog or the confirm dialog has set convertMode to 10, the
                    // user confirms defaults in DefaultConvertDialog; after that Convert starts
                    // the conversion directly.
                    if (convertMode == 0) {
                        new DefaultConvertDialog(instance).show();
                    } else {
                        startConversion();
                    }

                }
            }


        });

        formatButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialogKind and convertMode must be set before updateLayoutVisibility, which
                // reads both to choose which highlight layout to show.
                dialogKind = 1;
                convertMode = 10;
                updateLayoutVisibility();

                new FormatDialog(instance).show();
            }
        });

        videoButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogKind = 2;
                convertMode = 10;
                updateLayoutVisibility();

                new VideoSettingsDialog(instance).show();
            }
        });

        audioButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogKind = 3;
                convertMode = 10;
                updateLayoutVisibility();

                new AudioSettingsDialog(instance).show();
            }
        });

    }

    /**
     * Fills the size and format labels from the file at path, using FileUtils.
     */
    private void showVideoInfo(String path) {
        sizeValueText.setText(FileUtils.getFileSize(path));
        formatValueText.setText(FileUtils.getFormat(path));
    }

    /**
     * Sets a 500 ms fade from lightGrayColor to white, then at once replaces the background with a
     * 50 ms fade from white back to lightGrayColor. Because the second setBackground replaces the
     * first, the view ends on the light gray drawable. listEffecteven does the same with
     * whiteColor.
     */
    @SuppressLint("NewApi")
    public static void listEffectodd(View v) {
        Drawable[] layers1 = new Drawable[]{
                new ColorDrawable(Color.parseColor(lightGrayColor)),
                new ColorDrawable(Color.parseColor("#ffffffff"))
        };
        TransitionDrawable transitionDrawable1 = new TransitionDrawable(layers1);

        v.setBackground(transitionDrawable1);
        transitionDrawable1.startTransition(500);
        Drawable[] layers2 = new Drawable[]{
                new ColorDrawable(Color.parseColor("#ffffffff")),
                new ColorDrawable(Color.parseColor(lightGrayColor))};
        TransitionDrawable transitionDrawable2 = new TransitionDrawable(layers2);


        v.setBackground(transitionDrawable2);
        transitionDrawable2.startTransition(50);


    }  // click highlight effect

    @SuppressLint("NewApi")
    public static void listEffecteven(View v) {
        Drawable[] layers1 = new Drawable[]{
                new ColorDrawable(Color.parseColor(whiteColor)),
                new ColorDrawable(Color.parseColor("#ffffffff"))
        };
        TransitionDrawable transitionDrawable1 = new TransitionDrawable(layers1);

        v.setBackground(transitionDrawable1);
        transitionDrawable1.startTransition(500);
        Drawable[] layers2 = new Drawable[]{
                new ColorDrawable(Color.parseColor("#ffffffff")),
                new ColorDrawable(Color.parseColor(whiteColor))};
        TransitionDrawable transitionDrawable2 = new TransitionDrawable(layers2);

        v.setBackground(transitionDrawable2);
        transitionDrawable2.startTransition(50);


    }  // click highlight effect


    public void setupVideoPlayer() {
        if (AppConfig.DEBUG)
            Log.e("ConvertMain", "value of video path in videoSeekBar is " + currentVideoPath);
        // currentVideoPath is parsed as a URI; a plain file path yields a URI without a scheme.
        videoView.setVideoURI(Uri.parse(currentVideoPath));

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // On the first prepare the range covers the whole video, e.g. a 90000 ms clip
                // gives rangeStart 0 and rangeEnd 90000. totalDuration is set before
                // setupSeekBars, which needs it for the bar bounds. Start followed at once by
                // pause leaves the player paused, and the seek places it at 300 ms.
                if (initialLoad) {
                    rangeStart = 0;
                    rangeEnd = mp.getDuration();
                    totalDuration = mp.getDuration();
                    setupSeekBars(0, totalDuration);
                    videoView.start();
                    videoView.pause();
                    videoView.seekTo(300);
                } else {
                    // After a pause the view prepares again; the bars are rebuilt with the saved
                    // range and the player is placed at the range start instead of 300 ms.
                    setupSeekBars(rangeStart, rangeEnd);
                    videoView.start();
                    videoView.pause();
                    videoView.seekTo(rangeStart);
                }
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (AppConfig.DEBUG)
                    Log.e("ConvertMain", "prgDialog is dismissed due to error in video");
                // Returning false leaves the error unhandled, so VideoView's own error handling
                // still runs after the loading dialog is closed.
                loadingDialog.dismiss();
                return false;
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });
    }

    /**
     * Both branches seek to the range start, so each play begins at the selected start and each
     * stop rewinds to it. When starting, the position bar's max thumb is put on the playhead and
     * ProgressHandler begins polling, which advances it and stops playback at the range end.
     */
    private void togglePlayback() {
        if (videoView.isPlaying()) {
            videoView.pause();
            videoView.seekTo(rangeSeekBar.getSelectedMinValue());
            playButton.setBackgroundResource(R.drawable.thumb_trim_play);
            positionSeekBar.setVisibility(View.INVISIBLE);
        } else {
            videoView.seekTo(rangeSeekBar.getSelectedMinValue());
            videoView.start();
            positionSeekBar.setSelectedMaxValue(videoView.getCurrentPosition());
            progressHandler.scheduleUpdate();
            playButton.setBackgroundResource(R.drawable.thumb_trim_pause);
            positionSeekBar.setVisibility(View.VISIBLE);
        }
    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values, e.g. 100
        // dp at density 2.75 gives 275.5, which becomes 275.
        return (int) (dp * density + 0.5f);
    }


    @Override
    protected void onDestroy() {
        // Releases the wake lock if still held; onStop normally releases it first, and the isHeld
        // check keeps this from releasing twice.
        state = 0;

        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }


    /**
     * startMs and endMs are the selected start and end in milliseconds. Both bars always span 0
     * to totalDuration, so totalDuration must be set before this runs. startMs and endMs only
     * place the thumbs.
     */
    public void setupSeekBars(int startMs, int endMs) {
        //set the pointer values
        leftPointerText.setText(formatTime(startMs));
        // The middle label shows the selected length, e.g. start 5000 and end 65000 give
        // "00:01:00".
        rightPointerText.setText(formatTime(endMs));
        midPointerText.setText(formatTime(endMs - startMs));
        //create a seekbar dynamically
        if (seekLayout != null) {
            seekLayout.removeAllViews();
            seekLayout = null;
            rangeSeekBar = null;
            positionSeekBar = null;
        }
        seekLayout = findViewById(R.id.seekLayout);
        rangeSeekBar = new RangeSeekBar<Integer>(0, totalDuration, this);
        positionSeekBar = new PositionSeekBar<Integer>(0, totalDuration, this);
        // Keeps the range at least 1000 ms long. rangeEnd == maxValue compares an int with an
        // Integer, which unboxes and compares values. If the end is unchanged, the start thumb
        // moved: with max 10000 and the start dragged to 9500, the gap of 500 is within 1000, so
        // min becomes 9000. If the start is unchanged, the end thumb moved and is pushed to min +
        // 1000. If both differ from the stored range, no limit is applied.
        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue, boolean isDragging) {
                // handle changed range values
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setBackgroundResource(R.drawable.thumb_trim_play);
                }

                if (rangeEnd == maxValue) {
                    if (maxValue - minValue <= 1000) {
                        minValue = maxValue - 1000;
                    }
                    // The preview jumps to the new range start, so the frame shown matches the
                    // left thumb.
                    videoView.seekTo(minValue);
                } else if (rangeStart == minValue) {
                    if (maxValue - minValue <= 1000) {
                        maxValue = minValue + 1000;
                    }
                    videoView.seekTo(minValue);

                }
                // Writes the possibly adjusted values back so the thumbs show the enforced 1000 ms
                // gap rather than the dragged positions.
                rangeSeekBar.setSelectedMaxValue(maxValue);
                rangeSeekBar.setSelectedMinValue(minValue);

                leftPointerText.setText(formatTime(minValue));
                rightPointerText.setText(formatTime(maxValue));

                midPointerText.setText(formatTime(maxValue - minValue));
                // The position bar follows the new range, and rangeStart and rangeEnd become the
                // values that startConversion hands to the converter.
                positionSeekBar.setSelectedMinValue(minValue);
                positionSeekBar.setSelectedMaxValue(maxValue);
                rangeStart = minValue;
                rangeEnd = maxValue;
            }
        });
        //add seek bar to app
        seekLayout.addView(rangeSeekBar);
        seekLayout.addView(positionSeekBar);

        //set seek range default values
        rangeSeekBar.setSelectedMinValue(startMs);
        rangeSeekBar.setSelectedMaxValue(endMs);

        positionSeekBar.setSelectedMinValue(startMs);
        positionSeekBar.setSelectedMaxValue(endMs);
        // Disabled so the user cannot drag it, and hidden until playback starts.
        positionSeekBar.setEnabled(false);
        positionSeekBar.setVisibility(View.INVISIBLE);
        // Normal end of loading: the loading dialog from initViews closes once the bars are in
        // place.
        loadingDialog.dismiss();
    }


    /**
     * Polls the player about every 50 ms during playback. Each tick moves the position bar's max
     * thumb to the current position. While playback is before the range end it schedules the next
     * tick; otherwise it stops and rewinds to the range start. messagePending keeps at most one
     * tick message queued, so repeated play taps do not start parallel polling loops.
     */
    public class ProgressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Cleared first so that the next scheduleUpdate, from the delayed runnable or a play
            // tap, is allowed to send.
            messagePending = false;
            positionSeekBar.setSelectedMaxValue(videoView.getCurrentPosition());
            if (videoView.isPlaying() && (videoView.getCurrentPosition() < rangeSeekBar.getSelectedMaxValue())) {
                positionSeekBar.setVisibility(View.VISIBLE);
                // Delays through a runnable rather than a delayed message; the runnable calls
                // scheduleUpdate, which sends the next tick at once.
                postDelayed(updateRunnable, 50);
            } else {
                // Reached when the playhead has reached the selected end while playing: playback
                // stops and the player is rewound to the range start, ready for the next play.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setBackgroundResource(R.drawable.thumb_trim_play);
                    videoView.seekTo(rangeSeekBar.getSelectedMinValue());
                    positionSeekBar.setSelectedMinValue(rangeSeekBar.getSelectedMinValue());

                    positionSeekBar.setVisibility(View.INVISIBLE);

                }
                // Also covers playback that stopped by other means, such as the end of the file or
                // a pause from elsewhere, by restoring the play icon and hiding the playhead bar.
                if (!videoView.isPlaying()) {
                    playButton.setBackgroundResource(R.drawable.thumb_trim_play);
                    positionSeekBar.setVisibility(View.INVISIBLE);
                }

            }
        }

        private boolean messagePending = false;

        /**
         * Sends tick message 0 only if none is queued yet; the flag is cleared when handleMessage
         * runs.
         */
        private void scheduleUpdate() {
            if (!messagePending) {
                messagePending = true;
                sendEmptyMessage(0);
            }
        }

        private Runnable updateRunnable = new Runnable() {
            @Override
            public void run() {
                scheduleUpdate();
            }
        };
    }


    /**
     * Returns the smaller of the display's width and height in pixels, e.g. 1080 for a 1080 x 2400
     * portrait display and also for 2400 x 1080 landscape.
     */
    private int getSmallerScreenDimension() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        if (width > height) {
            width = height;
        }
        return width;
    }

    /**
     * Each field is the remainder after the larger unit: 3725000 ms gives 1 hour, 62 - 60 = 2
     * minutes and 3725 - 3720 = 5 seconds, so "01:02:05". Hours are not wrapped at 24, and a value
     * of 100 hours or more prints three digits.
     */
    public static String formatTime(int millis) {
        return String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis), TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }


    public void onNotificationDismissed() {
    }

    /**
     * Runs after onCreate, so wakeLock already exists here. It is acquired again because onStop
     * released it when the screen was hidden.
     */
    protected void onStart() {
        super.onStart();

        if (pendingNotification) {
            onNotificationDismissed();
            NotificationManager notificationManager = (NotificationManager) instance.getSystemService(
                    NOTIFICATION_SERVICE);
            // cancelAll removes every notification this app has posted, not just one. The
            // NotificationManager is taken through the static instance.
            notificationManager.cancelAll();
        }
        pendingNotification = false;
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Makes the next prepare restore the saved range instead of selecting the whole video
        // again. Failures while pausing are ignored.
        initialLoad = false;
        try {
            if (videoView.isPlaying()) {
                playButton.setBackgroundResource(R.drawable.thumb_trim_play);
                videoView.pause();
            }
        } catch (Exception e) {
        }


        isResumed = false;
        // Hides the playhead bar so it does not show as stopped in the middle of the range when
        // the screen returns.
        if ((positionSeekBar != null) && (positionSeekBar.getVisibility() == View.VISIBLE)) {
            positionSeekBar.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * With convertMode 0 all three highlights are hidden. Otherwise, dialogKind 1 or any value
     * other than 2 and 3 shows the format highlight. For 2, the first branch shows the format
     * highlight and the dialogKind == 2 block then replaces it with the video highlight; 3 gives
     * the audio highlight the same way.
     */
    public void updateLayoutVisibility() {
        if (convertMode == 0) {
            formatBackLayout.setVisibility(View.GONE);
            videoBackLayout.setVisibility(View.GONE);
            audioBackLayout.setVisibility(View.GONE);
        } else {
            if (dialogKind == 1) {
                formatBackLayout.setVisibility(View.VISIBLE);
                videoBackLayout.setVisibility(View.GONE);
                audioBackLayout.setVisibility(View.GONE);
            } else {
                formatBackLayout.setVisibility(View.VISIBLE);
                videoBackLayout.setVisibility(View.GONE);
                audioBackLayout.setVisibility(View.GONE);
            }
            if (dialogKind == 2) {
                formatBackLayout.setVisibility(View.GONE);
                videoBackLayout.setVisibility(View.VISIBLE);
                audioBackLayout.setVisibility(View.GONE);
            }
            if (dialogKind == 3) {
                formatBackLayout.setVisibility(View.GONE);
                videoBackLayout.setVisibility(View.GONE);
                audioBackLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Confirm dialog shown by the first Convert tap while convertMode is still 0. OK starts the
     * conversion; Cancel and the back key only clear the dialogOpen guard.
     */
    public static class DefaultConvertDialog extends Dialog implements View.OnClickListener {

        public Context context;
        public Button okButton, cancelButton;

        public DefaultConvertDialog(Context context) {
            super(context);
            if (AppConfig.DEBUG)
                Log.e("FlipMain", "you are in constructor of default dialog");
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_default_convert);
            getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            if (AppConfig.DEBUG)
                Log.e("ConvertMAin", "you are in on create of default dialog");

            okButton = findViewById(R.id.ok_button);
            cancelButton = findViewById(R.id.cancel_button);

            okButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);

            // Outside taps do not close the dialog, but the back key still cancels it, which the
            // cancel override below handles.
            this.setCanceledOnTouchOutside(false);

        }

        @Override
        public void onClick(View v) {
            // Switches on view ids, which requires R.id fields to be compile-time constants.
            switch (v.getId()) {
                case R.id.ok_button:
                    // Setting convertMode to 10 makes later Convert taps skip this dialog.
                    // dialogOpen stays true after OK, so repeated taps do not start a second
                    // conversion until onResume clears it.
                    instance.convertMode = 10;
                    instance.convertConfirmed = true;
                    instance.startConversion();
                    break;
                case R.id.cancel_button:
                    instance.dialogOpen = false;
                    break;
                default:
                    break;
            }
            // Dialog.dismiss does not call cancel, so the OK path leaves dialogOpen as it was.
            dismiss();
        }

        /** The back key clears the guard, as Cancel does, so Convert works again. */
        @Override
        public void cancel() {
            instance.dialogOpen = false;
            super.cancel();
        }
    }

    // Dialog when click on video
    public static class VideoSettingsDialog extends Dialog implements View.OnClickListener {
        public Context context;
        public Button okButton, cancelButton;
        Spinner videoCodecSpinner, frameRateSpinner, resolutionSpinner, bitrateSpinner;

        /**
         * Opened by the video button. OK copies the four spinner selections into the static video
         * settings, and Cancel leaves them unchanged. All lists and adapters are built again each
         * time the dialog is created.
         */
        public VideoSettingsDialog(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_spinner_1_new);
            getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);

            setupSpinners();

            okButton = findViewById(R.id.ok_button);
            cancelButton = findViewById(R.id.cancel_button);

            okButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);

            this.setCanceledOnTouchOutside(false);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ok_button:
                    try {
                        // The values are copied one at a time, so if a read throws, the values
                        // copied before it are kept and the rest keep their old values.
                        videoCodec = videoCodecSpinner.getSelectedItem().toString();
                        frameRate = frameRateSpinner.getSelectedItem().toString();
                        resolution = resolutionSpinner.getSelectedItem().toString();
                        videoBitrate = bitrateSpinner.getSelectedItem().toString();
                    } catch (Exception e) {
                        if (AppConfig.DEBUG) {
                            Log.e("ConvertMain", "exception in getting values");
                        }
                    }
                    break;
                case R.id.cancel_button:
                    break;
                default:
                    break;
            }
            dismiss();
        }

        /**
         * Rebuilds the static option lists and their adapters, then preselects each spinner with
         * the matching static setting through getPosition. The "locked" lists each hold only "Auto
         * Select". The checkbox swaps them in so that every spinner can show only that value.
         */
        public void setupSpinners() {
            // video codec list
            videoCodecList = new ArrayList<String>();
            videoCodecList.add("Auto Select");
            videoCodecList.add("MPEG-4");

            // video codec locked list
            videoCodecLockedList = new ArrayList<String>();
            videoCodecLockedList.add("Auto Select");

            // frame rate list
            frameRateList = new ArrayList<String>();
            frameRateList.add("Auto Select");
            frameRateList.add("24");
            frameRateList.add("23.98");
            frameRateList.add("25");
            frameRateList.add("29.97");
            frameRateList.add("30");
            frameRateList.add("50");

            // frame rate locked list
            frameRateLockedList = new ArrayList<String>();
            frameRateLockedList.add("Auto Select");

            // resolution list
            resolutionList = new ArrayList<String>();
            resolutionList.add("Auto Select");
            resolutionList.add("176:144");
            resolutionList.add("480:360");
            resolutionList.add("640:360");
            resolutionList.add("800:600");
            resolutionList.add("960:720");
            resolutionList.add("1024:768");
            resolutionList.add("1280:720");
            resolutionList.add("1920:1080");

            // resolution locked list
            resolutionLockedList = new ArrayList<String>();
            resolutionLockedList.add("Auto Select");

            // bitrate list
            bitrateList = new ArrayList<String>();
            bitrateList.add("Auto Select");
            bitrateList.add("500k");
            bitrateList.add("1000k");
            bitrateList.add("1500k");
            bitrateList.add("2000k");
            bitrateList.add("2500k");
            bitrateList.add("3000k");
            bitrateList.add("3500k");
            bitrateList.add("4000k");
            bitrateList.add("4500k");
            bitrateList.add("5000k");
            bitrateList.add("5500k");
            bitrateList.add("6000k");
            bitrateList.add("6500k");

            // bitrate locked list
            bitrateLockedList = new ArrayList<String>();
            bitrateLockedList.add("Auto Select");

            // get the spinners
            videoCodecSpinner = findViewById(R.id.spinner4);
            frameRateSpinner = findViewById(R.id.spinner1);
            resolutionSpinner = findViewById(R.id.spinner2);
            bitrateSpinner = findViewById(R.id.spinner3);

            // adapters
            ArrayAdapter<String> videoCodecAdapter = new ArrayAdapter<String>(instance, R.layout.spinner_item, videoCodecList) {
                // gets the dropdown item views
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = View.inflate(instance, R.layout.spinner_dropdown_item, null);
                    TextView textView = v.findViewById(R.id.spinner_item_textview);
                    textView.setText(videoCodecList.get(position));
                    return v;
                }
            };
            videoCodecSpinner.setAdapter(videoCodecAdapter);
            // Preselects the stored codec; after onStop reset this is "Auto Select", position 0.
            videoCodecSpinner.setSelection(videoCodecAdapter.getPosition(videoCodec));

            ArrayAdapter<String> frameRateAdapter = new ArrayAdapter<String>(instance, R.layout.spinner_item, frameRateList) {
                // gets the dropdown item views
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = View.inflate(instance, R.layout.spinner_dropdown_item, null);
                    TextView textView = v.findViewById(R.id.spinner_item_textview);
                    textView.setText(frameRateList.get(position));
                    return v;
                }
            };
            frameRateSpinner.setAdapter(frameRateAdapter);
            frameRateSpinner.setSelection(frameRateAdapter.getPosition(frameRate));


            ArrayAdapter<String> resolutionAdapter = new ArrayAdapter<String>(instance, R.layout.spinner_item, resolutionList) {
                // gets the dropdown item views
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = View.inflate(instance, R.layout.spinner_dropdown_item, null);
                    TextView textView = v.findViewById(R.id.spinner_item_textview);
                    textView.setText(resolutionList.get(position));
                    return v;
                }
            };
            resolutionSpinner.setAdapter(resolutionAdapter);
            resolutionSpinner.setSelection(resolutionAdapter.getPosition(resolution));

            ArrayAdapter<String> bitrateAdapter = new ArrayAdapter<String>(instance, R.layout.spinner_item, bitrateList) {
                // gets the dropdown item views
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = View.inflate(instance, R.layout.spinner_dropdown_item, null);
                    TextView textView = v.findViewById(R.id.spinner_item_textview);
                    textView.setText(bitrateList.get(position));
                    return v;
                }
            };
            bitrateSpinner.setAdapter(bitrateAdapter);
            bitrateSpinner.setSelection(bitrateAdapter.getPosition(videoBitrate));

            // locked adapters
            ArrayAdapter<String> videoCodecLockedAdapter = new ArrayAdapter<String>(instance, R.layout.spinner_item, videoCodecLockedList) {
                // gets the dropdown item views
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = View.inflate(instance, R.layout.spinner_dropdown_item, null);
                    TextView textView = v.findViewById(R.id.spinner_item_textview);
                    textView.setText(videoCodecLockedList.get(position));
                    return v;
                }
            };

            ArrayAdapter<String> frameRateLockedAdapter = new ArrayAdapter<String>(instance, R.layout.spinner_item, frameRateLockedList) {
                // gets the dropdown item views
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = View.inflate(instance, R.layout.spinner_dropdown_item, null);
                    TextView textView = v.findViewById(R.id.spinner_item_textview);
                    textView.setText(frameRateLockedList.get(position));
                    return v;
                }
            };

            ArrayAdapter<String> resolutionLockedAdapter = new ArrayAdapter<String>(instance, R.layout.spinner_item, resolutionLockedList) {
                // gets the dropdown item views
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = View.inflate(instance, R.layout.spinner_dropdown_item, null);
                    TextView textView = v.findViewById(R.id.spinner_item_textview);
                    textView.setText(resolutionLockedList.get(position));
                    return v;
                }
            };

            ArrayAdapter<String> bitrateLockedAdapter = new ArrayAdapter<String>(instance, R.layout.spinner_item, bitrateLockedList) {
                // gets the dropdown item views
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = View.inflate(instance, R.layout.spinner_dropdown_item, null);
                    TextView textView = v.findViewById(R.id.spinner_item_textview);
                    textView.setText(bitrateLockedList.get(position));
                    return v;
                }
            };

            // set on click for checkbox
            final CheckBox checkBoxVideo = findViewById(R.id.checkVideo);
            // Ticking saves the four current selections into the *Saved fields, then swaps in the
            // one-entry locked adapters, so each spinner shows "Auto Select" and OK would store
            // that. Unticking restores the full adapters and reselects the saved values, e.g.
            // "1280:720" stays selected through a tick and untick.
            checkBoxVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {
                        videoCodecSaved = videoCodecSpinner.getSelectedItem().toString();
                        frameRateSaved = frameRateSpinner.getSelectedItem().toString();
                        resolutionSaved = resolutionSpinner.getSelectedItem().toString();
                        videoBitrateSaved = bitrateSpinner.getSelectedItem().toString();
                        videoCodecSpinner.setAdapter(videoCodecLockedAdapter);
                        frameRateSpinner.setAdapter(frameRateLockedAdapter);
                        resolutionSpinner.setAdapter(resolutionLockedAdapter);
                        bitrateSpinner.setAdapter(bitrateLockedAdapter);

                    } else {
                        videoCodecSpinner.setAdapter(videoCodecAdapter);
                        videoCodecSpinner.setSelection(videoCodecAdapter.getPosition(videoCodecSaved));
                        frameRateSpinner.setAdapter(frameRateAdapter);
                        frameRateSpinner.setSelection(frameRateAdapter.getPosition(frameRateSaved));
                        resolutionSpinner.setAdapter(resolutionAdapter);
                        resolutionSpinner.setSelection(resolutionAdapter.getPosition(resolutionSaved));
                        bitrateSpinner.setAdapter(bitrateAdapter);
                        bitrateSpinner.setSelection(bitrateAdapter.getPosition(videoBitrateSaved));
                    }

                }
            });

            videoCodecSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());
            frameRateSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());
            resolutionSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());
            bitrateSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());
        }

    }

    public static class FormatDialog extends Dialog implements View.OnClickListener {
        public Context context;
        public Button okButton, cancelButton;
        Spinner formatSpinner;

        public FormatDialog(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_spinner_new);
            getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);

            // The spinner is set up before the buttons, and setupFormatSpinner preselects the
            // stored containerFormat.
            setupFormatSpinner();

            okButton = findViewById(R.id.ok_button);
            cancelButton = findViewById(R.id.cancel_button);

            okButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);

            this.setCanceledOnTouchOutside(false);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ok_button:
                    try {
                        // Stores the extension string, dot included, e.g. ".mkv"; on an exception
                        // containerFormat keeps its previous value.
                        containerFormat = formatSpinner.getSelectedItem().toString();
                    } catch (Exception e) {
                        if (AppConfig.DEBUG) {
                            Log.e("ConvertMain", "exception in getting values");
                        }
                    }
                    break;
                case R.id.cancel_button:
                    break;
                default:
                    break;
            }
            dismiss();
        }

        /**
         * ".mp4" is first, so the default containerFormat, also restored by onStop, preselects
         * position 0.
         */
        public void setupFormatSpinner() {
            // container format list
            containerFormats = new ArrayList<String>();
            containerFormats.add(".mp4");
            containerFormats.add(".3gp");
            containerFormats.add(".avi");
            containerFormats.add(".mpg");
            containerFormats.add(".mov");
            containerFormats.add(".m4v");
            containerFormats.add(".wmv");
            containerFormats.add(".mts");
            containerFormats.add(".m2ts");
            containerFormats.add(".ts");
            containerFormats.add(".mkv");
            containerFormats.add(".vob");
            containerFormats.add(".asf");

            // get the spinners
            formatSpinner = findViewById(R.id.spinner);

            // adapters
            ArrayAdapter<String> formatAdapter = new ArrayAdapter<String>(instance, R.layout.spinner_item, containerFormats) {
                // gets the dropdown item views
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = View.inflate(instance, R.layout.spinner_dropdown_item, null);
                    TextView textView = v.findViewById(R.id.spinner_item_textview);
                    textView.setText(containerFormats.get(position));
                    return v;
                }
            };
            formatSpinner.setAdapter(formatAdapter);
            formatSpinner.setSelection(formatAdapter.getPosition(containerFormat));
        }
    }

    public static class AudioSettingsDialog extends Dialog implements View.OnClickListener {
        public Context context;
        public Button okButton, cancelButton;
        Spinner audioCodecSpinner, audioBitrateSpinner, sampleRateSpinner, channelsSpinner;

        /**
         * Opened by the audio button. It works like VideoSettingsDialog: OK copies codec, bitrate,
         * sample rate and channel count into the static audio settings, and the checkbox swaps in
         * one-entry "Auto Select" lists.
         */
        public AudioSettingsDialog(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_spinner_2_new);
            getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);

            setupAudioSpinners();

            okButton = findViewById(R.id.ok_button);
            cancelButton = findViewById(R.id.cancel_button);

            okButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);

            this.setCanceledOnTouchOutside(false);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ok_button:
                    try {
                        // Copied in order, so an exception part-way leaves the earlier values
                        // updated and the later ones as they were.
                        audioCodec = audioCodecSpinner.getSelectedItem().toString();
                        audioBitrate = audioBitrateSpinner.getSelectedItem().toString();
                        sampleRate = sampleRateSpinner.getSelectedItem().toString();
                        audioChannels = channelsSpinner.getSelectedItem().toString();
                    } catch (Exception e) {
                        if (AppConfig.DEBUG) {
                            Log.e("ConvertMain", "exception in getting values");
                        }
                    }
                    break;
                case R.id.cancel_button:
                    break;
                default:
                    break;
            }
            dismiss();
        }

        /**
         * Rebuilds the audio option lists, the full and locked adapters, and the lock checkbox
         * handler each time the dialog is created. Each spinner is then preselected from the
         * matching static setting.
         */
        public void setupAudioSpinners() {
            // audio codec list
            audioCodecList = new ArrayList<String>();
            audioCodecList.add("Auto Select");
            audioCodecList.add("AAC");

            // audio codec locked list
            audioCodecLockedList = new ArrayList<String>();
            audioCodecLockedList.add("Auto Select");

            // audio bitrate list
            audioBitrateList = new ArrayList<String>();
            audioBitrateList.add("Auto Select");
            audioBitrateList.add("24k");
            audioBitrateList.add("32k");
            audioBitrateList.add("64k");
            audioBitrateList.add("96k");
            audioBitrateList.add("128k");
            audioBitrateList.add("192k");
            audioBitrateList.add("256k");
            audioBitrateList.add("320k");
            audioBitrateList.add("384k");
            audioBitrateList.add("448k");
            audioBitrateList.add("512k");

            // audio bitrate locked list
            audioBitrateLockedList = new ArrayList<String>();
            audioBitrateLockedList.add("Auto Select");

            // sample rate list
            sampleRateList = new ArrayList<String>();
            // Sample rates are in hertz, e.g. "44100".
            sampleRateList.add("Auto Select");
            sampleRateList.add("8000");
            sampleRateList.add("11025");
            sampleRateList.add("16000");
            sampleRateList.add("22050");
            sampleRateList.add("24000");
            sampleRateList.add("32000");
            sampleRateList.add("44100");
            sampleRateList.add("48000");

            // sample rate locked list
            sampleRateLockedList = new ArrayList<String>();
            sampleRateLockedList.add("Auto Select");

            // number of channels list
            audioChannelsList = new ArrayList<String>();
            audioChannelsList.add("Auto Select");
            audioChannelsList.add("1");
            audioChannelsList.add("2");

            // audio channels locked list
            audioChannelsLockedList = new ArrayList<String>();
            audioChannelsLockedList.add("Auto Select");

            if (AppConfig.DEBUG) {
                Log.e("ConvertMain", "you are in dialog method");
            }

            // get the spinners
            audioCodecSpinner = findViewById(R.id.spinner4);
            audioBitrateSpinner = findViewById(R.id.spinner1);
            sampleRateSpinner = findViewById(R.id.spinner2);
            channelsSpinner = findViewById(R.id.spinner3);

            // adapters
            ArrayAdapter<String> audioCodecAdapter = new ArrayAdapter<String>(instance, R.layout.spinner_item, audioCodecList) {
                // gets the dropdown item views
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = View.inflate(instance, R.layout.spinner_dropdown_item, null);
                    TextView textView = v.findViewById(R.id.spinner_item_textview);
                    textView.setText(audioCodecList.get(position));
                    return v;
                }
            };
            audioCodecSpinner.setAdapter(audioCodecAdapter);
            audioCodecSpinner.setSelection(audioCodecAdapter.getPosition(audioCodec));

            ArrayAdapter<String> audioBitrateAdapter = new ArrayAdapter<String>(instance, R.layout.spinner_item, audioBitrateList) {
                // gets the dropdown item views
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = View.inflate(instance, R.layout.spinner_dropdown_item, null);
                    TextView textView = v.findViewById(R.id.spinner_item_textview);
                    textView.setText(audioBitrateList.get(position));
                    return v;
                }
            };
            audioBitrateSpinner.setAdapter(audioBitrateAdapter);
            audioBitrateSpinner.setSelection(audioBitrateAdapter.getPosition(audioBitrate));

            ArrayAdapter<String> sampleRateAdapter = new ArrayAdapter<String>(instance, R.layout.spinner_item, sampleRateList) {
                // gets the dropdown item views
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = View.inflate(instance, R.layout.spinner_dropdown_item, null);
                    TextView textView = v.findViewById(R.id.spinner_item_textview);
                    textView.setText(sampleRateList.get(position));
                    return v;
                }
            };
            sampleRateSpinner.setAdapter(sampleRateAdapter);
            sampleRateSpinner.setSelection(sampleRateAdapter.getPosition(sampleRate));

            ArrayAdapter<String> channelsAdapter = new ArrayAdapter<String>(instance, R.layout.spinner_item, audioChannelsList) {
                // gets the dropdown item views
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = View.inflate(instance, R.layout.spinner_dropdown_item, null);
                    TextView textView = v.findViewById(R.id.spinner_item_textview);
                    textView.setText(audioChannelsList.get(position));
                    return v;
                }
            };
            channelsAdapter.setDropDownViewResource(R.layout.spinner_item);
            channelsSpinner.setAdapter(channelsAdapter);
            // Preselects the stored channel count; "Auto Select", "1" and "2" are the only
            // choices.
            channelsSpinner.setSelection(channelsAdapter.getPosition(audioChannels));

            // locked adapters
            ArrayAdapter<String> audioCodecLockedAdapter = new ArrayAdapter<String>(instance, R.layout.spinner_item, audioCodecLockedList) {
                // gets the dropdown item views
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = View.inflate(instance, R.layout.spinner_dropdown_item, null);
                    TextView textView = v.findViewById(R.id.spinner_item_textview);
                    textView.setText(audioCodecLockedList.get(position));
                    return v;
                }
            };
            audioCodecLockedAdapter.setDropDownViewResource(R.layout.spinner_item);

            ArrayAdapter<String> audioBitrateLockedAdapter = new ArrayAdapter<String>(instance, R.layout.spinner_item, audioBitrateLockedList) {
                // gets the dropdown item views
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = View.inflate(instance, R.layout.spinner_dropdown_item, null);
                    TextView textView = v.findViewById(R.id.spinner_item_textview);
                    textView.setText(audioBitrateLockedList.get(position));
                    return v;
                }
            };

            ArrayAdapter<String> sampleRateLockedAdapter = new ArrayAdapter<String>(instance, R.layout.spinner_item, sampleRateLockedList) {
                // gets the dropdown item views
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = View.inflate(instance, R.layout.spinner_dropdown_item, null);
                    TextView textView = v.findViewById(R.id.spinner_item_textview);
                    textView.setText(sampleRateLockedList.get(position));
                    return v;
                }
            };

            ArrayAdapter<String> channelsLockedAdapter = new ArrayAdapter<String>(instance, R.layout.spinner_item, audioChannelsLockedList) {
                // gets the dropdown item views
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = View.inflate(instance, R.layout.spinner_dropdown_item, null);
                    TextView textView = v.findViewById(R.id.spinner_item_textview);
                    textView.setText(audioChannelsLockedList.get(position));
                    return v;
                }
            };

            // set on click for checkbox
            final CheckBox checkBoxAudio = findViewById(R.id.checkAudio);
            checkBoxAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the four audio selections before swapping in the locked adapters, so
                    // unticking can restore them, e.g. a chosen "128k" bitrate is reselected after
                    // an untick.
                    if (((CheckBox) v).isChecked()) {
                        audioCodecSaved = audioCodecSpinner.getSelectedItem().toString();
                        audioBitrateSaved = audioBitrateSpinner.getSelectedItem().toString();
                        sampleRateSaved = sampleRateSpinner.getSelectedItem().toString();
                        audioChannelsSaved = channelsSpinner.getSelectedItem().toString();

                        audioCodecSpinner.setAdapter(audioCodecLockedAdapter);
                        audioBitrateSpinner.setAdapter(audioBitrateLockedAdapter);
                        sampleRateSpinner.setAdapter(sampleRateLockedAdapter);
                        channelsSpinner.setAdapter(channelsLockedAdapter);
                    } else {
                        audioCodecSpinner.setAdapter(audioCodecAdapter);
                        audioCodecSpinner.setSelection(audioCodecAdapter.getPosition(audioCodecSaved));
                        audioBitrateSpinner.setAdapter(audioBitrateAdapter);
                        audioBitrateSpinner.setSelection(audioBitrateAdapter.getPosition(audioBitrateSaved));
                        sampleRateSpinner.setAdapter(sampleRateAdapter);
                        sampleRateSpinner.setSelection(sampleRateAdapter.getPosition(sampleRateSaved));
                        channelsSpinner.setAdapter(channelsAdapter);
                        channelsSpinner.setSelection(channelsAdapter.getPosition(audioChannelsSaved));
                    }
                }
            });

            // set on item selected listeners
            audioCodecSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());
            audioBitrateSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());
            sampleRateSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());
            channelsSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());

        }
    }

    /**
     * Marks the job running in settings before starting, then opens the progress screen. convertMode is
     * forced to 10 before it is passed, so the converter never receives 0 from here. rangeStart
     * and rangeEnd are in milliseconds.
     */
    void startConversion() {
        // settings and VideoCompressor.active are set before the converter is started, so both are
        // already in place when start runs.
        settings.setState(1);
        convertMode = 10;
        if (AppConfig.DEBUG)
            Log.e("ConvertMain", "you have clicked convert button");
        VideoCompressor.active = true;
        // Passes the current trim range as it stands in rangeStart and rangeEnd, which the range
        // bar listener keeps in step with the thumbs.
        new VideoCompressor().start(this, convertMode, currentVideoPath, rangeStart, rangeEnd);
        Intent intent = new Intent(instance, progressShowActivity.class);
        // The progress screen is launched through the static instance, with the NEW_TASK flag
        // added to the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("flag", "Conandcom");// comes from convert and compress
        instance.startActivity(intent);
    }

    public void  initCenterText()
    {
        TextView centerText = findViewById(R.id.centerText);
    }
}
