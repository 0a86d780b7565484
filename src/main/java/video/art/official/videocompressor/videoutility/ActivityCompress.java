/*
 * Shows the chosen video in a player, lets the user mark a trim range with a range seek bar, and
 * starts compression of that range at a selected quality. Mode 6, 7 and 8 are presets, mode 9
 * compresses to a size entered in a dialog, and mode 0 asks for confirmation before compressing in
 * mode 7. The player's prepare callback calls updateRange, which builds the seek bars and
 * dismisses the loading dialog. The range listener keeps startMs and endMs current, and these
 * fields, together with compressMode and customSizeMb, feed the size estimate text and
 * startCompression. Dialogs reach the activity through the static instance field, and a screen
 * wake lock is taken in initViews and onStart and let go in onStop and onDestroy.
 */
package video.art.official.videocompressor.videoutility;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.u.securekeys.SecureEnvironment;

import unnamed.AppConfig;
import unnamed.FileUtils;
import unnamed.PositionSeekBar;
import unnamed.RangeSeekBar;
import unnamed.VideoCompressor;
import unnamed.AdHelper;

import video.art.official.videocompressor.R;
import video.art.official.videocompressor.activity.progressShowActivity;

public class ActivityCompress extends Activity {
    /**
     * When true, the next onStart cancels this app's notifications; every onStart then sets it
     * back to false.
     */
    public boolean pendingNotification = false;

    //selected compression mode
    public int compressMode = 0; // 0 = default
    TextView formatText;
    TextView sizeText;
    TextView compressPercentText;
    TextView compressSizeText;

    TextView leftPointerText;  //the numeric pointer for left bracket
    TextView midPointerText;
    TextView rightPointerText; //the numeric pointer for right bracket
    /**
     * Set from the screen in initViews to one hundredth of the smaller screen side.
     */
    int handleWidth = 4;
    private String videoUri;
    private VideoView videoView;

    public Button videoPlayButton;
    private FrameLayout adContainer;

    private InterstitialAd mInterstitialAd;


    /**
     * Set to false by onPause, so a later prepare keeps the range chosen before instead of
     * selecting the whole video again.
     */
    boolean firstLoad = true;
    Intent progressIntent = null;
    RelativeLayout backLowLayout;
    RelativeLayout backMediumLayout;
    RelativeLayout backHighLayout;
    RelativeLayout backCustomLayout;

    AdHelper settings;


    private Handler uiHandler = new Handler();
    private Handler secondaryHandler = new Handler();
    private Handler extraHandler = new Handler();




    //view initializations
    RelativeLayout lowButtonLayout;
    RelativeLayout mediumButtonLayout;
    RelativeLayout highButtonLayout;
    RelativeLayout customButtonLayout;
    RelativeLayout backButtonLayout;
    RelativeLayout compressButtonLayout;
    RangeSeekBar<Integer> rangeSeekBar;
    PositionSeekBar<Integer> trimSeekBar;


    /**
     * Holds the digits from the custom dialog as entered; startCompression parses it with
     * Long.parseLong.
     */
    static String customSizeMb = "0";   //the size entered for the custom mode
    /**
     * Selected range in milliseconds; the range listener writes these after each move, and the
     * next move is compared against them.
     */
    int startMs;
    int endMs;
    /**
     * Length reported by the prepared player; the seek bars span 0 to this value.
     */
    public int durationMs;

    static int unusedIndex = 0;
    public ProgressDialog loadingDialog;

    /**
     * Set by startCompression in mode 9 before any check of the result, so it keeps the last
     * computed value even when it is rejected.
     */
    public static long customBitrate;

    public boolean resumed = true;
    public boolean compressRequested = false;  //true once compression is confirmed from the default mode dialog

    public static int unusedCount = 0;



    /**
     * Assigned at the end of onCreate; the dialogs use it to read and change this activity's
     * state.
     */
    public static ActivityCompress instance;


    /**
     * Same string as videoUri; every size estimate, the compressor and the player read this static
     * copy.
     */
    public static String videoPath;



    /**
     * Holds the two seek bars; updateRange clears and refills it each time so the bars are never
     * added twice.
     */
    ViewGroup seekRangeLayout;

    /**
     * Created in initViews; every acquire is guarded by isHeld because a default wake lock counts
     * each acquire, and one release would not free two acquires.
     */
    PowerManager.WakeLock wakeLock;

    String unusedText = "";

    Boolean unusedFlag = false;

    int unusedTotal = 0;

    /**
     * Guards against a second dialog or a second compression while one is pending.
     */
    boolean dialogShowing = false;


    public int lockCount = 0;

    //moves the playback indicator while the video plays
    private PlaybackHandler playbackHandler = new PlaybackHandler();


    /**
     * Ads are requested before the views are built; initViews then loads the video, and instance
     * is set last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_compress);


        mInterstitialAd = newInterstitialAd();
        loadInterstitial();

        adContainer = findViewById(R.id.adMobView);

        loadBannerAd();

        dialogShowing = false;
        firstLoad = true;


        initViews(); //initilaise all the views, set onClickListeners and other attributes


        //looks up the center text view
        this.initCenterText();

        instance = this;
    }



    /**
     * Runs only when ads are approved; the banner view is put into the container once an ad has
     * loaded.
     */
    private void loadBannerAd() {

        if (AppConfig.adsApproved) {





            // Create a banner ad view
            final AdView bannerView = new AdView(this);
            bannerView.setAdSize(AdSize.c);
            bannerView.setAdUnitId(AppConfig.getPref(this, SecureEnvironment.getString("admob_banner")));

            // Clears the container before adding, so a reload leaves a single banner in it.
            bannerView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    if (adContainer != null) {
                        adContainer.removeAllViews();
                    }

                    adContainer.addView(bannerView);
                }
            });

            // Initiate a generic request to load it with an ad
            bannerView.loadAd(new AdRequest.Builder().build());
            if (adContainer != null) {
                adContainer.removeAllViews();
            }
        }
    }




    //overrides for generic activity state cycle changes
    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
        dialogShowing = false;

        // Reads the intent extra again on each resume, so videoPath matches the intent that
        // started the activity.
        videoUri = getIntent().getStringExtra("videouri");

        videoPath = videoUri;
    }





    /**
     * Ends the activity after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Wires every view and listener; the range bars are not made here but later, when the player
     * is prepared.
     */
    public void initViews() {


        resumed = true;



        // For example, a 1080 by 2340 pixel screen gives 1080 / 100 = 10.
        handleWidth = getSmallerScreenSide() / 100;

        int flags = PowerManager.SCREEN_DIM_WAKE_LOCK;

        lockCount = 0;


        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // SCREEN_DIM_WAKE_LOCK keeps the screen on, dimmed, while this activity is started.
        this.wakeLock = pm.newWakeLock(flags, "VideoMerge");

        // The lock may already be held, so it is only acquired when it is not.
        if (!this.wakeLock.isHeld()) {
            this.wakeLock.acquire();
        }

        videoUri = getIntent().getStringExtra("videouri");

        videoPath = videoUri;

        settings = AdHelper.getInstance(this);

        //get view references from the layout
        this.videoView = findViewById(R.id.addcutsvideoview);
        this.videoPlayButton = findViewById(R.id.videoplaybtn);

        compressButtonLayout = findViewById(R.id.CompressButton);
        backButtonLayout = findViewById(R.id.backButton);

        lowButtonLayout = findViewById(R.id.btnlow);
        mediumButtonLayout = findViewById(R.id.btnmedium);
        highButtonLayout = findViewById(R.id.btnhigh);
        customButtonLayout = findViewById(R.id.btncustom);


        backLowLayout = findViewById(R.id.back_low);
        backMediumLayout = findViewById(R.id.back_medium);
        backHighLayout = findViewById(R.id.back_high);
        backCustomLayout = findViewById(R.id.back_custom);


        formatText = findViewById(R.id.textformatValue);
        sizeText = findViewById(R.id.textsizeValue);

        compressPercentText = findViewById(R.id.textCompressPercentage);
        compressSizeText = findViewById(R.id.textcompressSize);


        LinearLayout videoLayout = findViewById(R.id.videoview);

        //get the numeric pointer text views
        leftPointerText = findViewById(R.id.left_pointer);
        midPointerText = findViewById(R.id.mid_pointer);
        rightPointerText = findViewById(R.id.right_pointer);


        //size the video layout from the device screen width
        Display display = getWindowManager().getDefaultDisplay();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoLayout.getLayoutParams();
        // The video area is square minus 100 dp in height; for example, a 1080 px wide screen at
        // density 3 gives 1080 wide by 1080 - 300 = 780 high.
        params.height = display.getWidth() - dpToPx(100);
        params.width = display.getWidth();
        videoLayout.setLayoutParams(params);

        showVideoInfo(videoPath);

        // Mode 7 is chosen while startMs and endMs are still 0, so this first estimate uses a
        // duration of 0; updateRange recomputes it once the player is prepared.
        if (compressMode == 0) {
            selectMode(7);   //this highlights the correct operation mode button
        }



        // Called from onCreate on the main thread, so the runnable runs at once; the dialog stays
        // up until updateRange or the error listener dismisses it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //show progress bar while it waits loading video
                loadingDialog = ProgressDialog.show(ActivityCompress.this, "", "Loading...", true);
            }
        });


        setupVideoPlayer();  //initilaise the video view and set its onClickListener for play/pause actions


        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });



        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * OPERATION REQUEST HANDLERS
         */
        compressButtonLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (videoView.isPlaying()) {
                        videoPlayButton.setBackgroundResource(R.drawable.thumb_trim_play);
                        videoView.pause();
                    }
                } catch (Exception e) {
                    //do nothing
                }
                // Blocks a second dialog or compression from repeated taps. It is reset by the
                // default dialog's cancel, by the too-small and over-limit paths, and in onResume.
                if (!dialogShowing) {
                    dialogShowing = true;

                    if (compressMode == 0) {
                        //show dialog only in Default Mode
                        new DefaultCompressDialog(instance).show();
                    } else {
                        startCompression();
                    }
                }

            }
        });


        // Each preset button sets its mode, moves the highlight and updates the estimate for the
        // current range.
        lowButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMode(6);
            }
        });

        mediumButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMode(7);
            }
        });

        highButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMode(8);
            }
        });

        customButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 9 is highlighted before a size is entered; if the dialog is left without a
                // size, cancel switches back to mode 7.
                compressMode = 9;
                updateModeHighlight();

                new CustomSizeDialog(instance).show();


            }
        });


    }

    /**
     * Stores the mode, moves the highlight, then shows the estimated size and the saving for the
     * selected range, for example "-40%".
     */
    private void selectMode(int mode) {
        compressMode = mode;
        updateModeHighlight();

        compressSizeText.setText(FileUtils.getCompressedSize(videoPath, durationSeconds(startMs, endMs), compressMode) + "");
        compressPercentText.setText("-" + FileUtils.getCompressPercentage(videoPath, durationSeconds(startMs, endMs), compressMode) + "%");

    }


    private void showVideoInfo(String filePath) {
        sizeText.setText(FileUtils.getFileSize(filePath) + "");
        formatText.setText(FileUtils.getFormat(filePath) + "");
    }

    //whole seconds between two positions given in milliseconds
    public int durationSeconds(int startMs, int endMs) {
        // Division drops the remainder, for example 0 to 1999 ms gives 1 second.
        return (endMs - startMs) / 1000;
    }

    /**
     * Prepare fills in the range and builds the seek bars; an error only dismisses the loading
     * dialog, so no seek bars exist after it.
     */
    public void setupVideoPlayer() {
        videoView.setVideoURI(Uri.parse(videoPath));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

                // On the first prepare the whole video is selected, from 0 to the player's
                // duration.
                if (firstLoad) {
                    startMs = 0;
                    endMs = mediaPlayer.getDuration();
                    durationMs = mediaPlayer.getDuration();
                    updateRange(0, durationMs);

                    // Start then pause with a seek shows a still frame at 300 ms instead of an
                    // empty view.
                    videoView.start();
                    videoView.pause();
                    videoView.seekTo(300);

                } else {
                    // After the activity was paused, the range kept in startMs and endMs is
                    // restored and the player is set at its start.
                    updateRange(startMs, endMs);
                    videoView.start();
                    videoView.pause();
                    videoView.seekTo(startMs);

                }

            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false leaves the error unhandled by this listener.
                loadingDialog.dismiss();
                return false;
            }
        });

        videoPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });


    }

    //toggles media between playing and pause state
    private void togglePlayback() {
        // The seek bars exist only once the player is prepared; a video that failed to load has
        // none, and nothing plays.
        if (rangeSeekBar == null) {
            return;
        }
        // Pausing always returns the player to the range start, so the next play begins there too.
        if (videoView.isPlaying()) {

            videoView.pause();
            videoView.seekTo(rangeSeekBar.getSelectedMinValue());
            videoPlayButton.setBackgroundResource(R.drawable.thumb_trim_play);

            trimSeekBar.setVisibility(View.INVISIBLE);

        } else {
            videoView.seekTo(rangeSeekBar.getSelectedMinValue());

            videoView.start();
            // The position bar starts at the current position and the handler then moves it about
            // every 50 ms.
            trimSeekBar.setSelectedMaxValue(videoView.getCurrentPosition());
            playbackHandler.scheduleUpdate();

            videoPlayButton.setBackgroundResource(R.drawable.thumb_trim_pause);
            trimSeekBar.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Rounds to the nearest pixel, for example 100 dp at density 2.625 gives 262.5 + 0.5,
     * truncated to 263.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The screen is hidden, so it need not stay on; onStart takes the lock again.
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }

    /**
     * Releases the lock if onStop has not already done so.
     */
    @Override
    protected void onDestroy() {
        this.lockCount = 0;

        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
        super.onDestroy();
    }

    /**
     * The parameters shadow the fields of the same names, so the bars are seeded from the values
     * passed in, not from the fields.
     */
    public void updateRange(int startMs, int endMs) {

        leftPointerText.setText(formatTime(startMs) + "");
        rightPointerText.setText(formatTime(endMs) + "");


        midPointerText.setText(formatTime(endMs - startMs) + "");

        // In mode 9 the estimate text holds the entered size, so a range change leaves it as it
        // is.
        if (compressMode != 9) {
            compressSizeText.setText(FileUtils.getCompressedSize(videoPath, durationSeconds(startMs, endMs), compressMode) + "");
            compressPercentText.setText("-" + FileUtils.getCompressPercentage(videoPath, durationSeconds(startMs, endMs), compressMode) + "%");
        }

        // Removes the bars of an earlier prepare so the layout holds one pair only.
        if (seekRangeLayout != null) {
            seekRangeLayout.removeAllViews();

            seekRangeLayout = null;
            rangeSeekBar = null;
            trimSeekBar = null;
        }

        seekRangeLayout = findViewById(R.id.seekLayout);

        // Both bars cover the full video; the range bar is moved by the user and the position bar
        // shows playback.
        rangeSeekBar = new RangeSeekBar<Integer>(0, durationMs, this);
        trimSeekBar = new PositionSeekBar<Integer>(0, durationMs, this);


        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer selectedMin, Integer selectedMax, boolean isDrag) {

                if (videoView.isPlaying()) {
                    videoView.pause();
                    videoPlayButton.setBackgroundResource(R.drawable.thumb_trim_play);
                }


                // Finds which handle moved by comparing against the stored range. If the right end
                // is unchanged, the left handle is pulled back to keep at least 1000 ms, but not
                // before 0. If the left end is unchanged, the right handle is pushed forward. If
                // both changed, neither rule applies.
                if (ActivityCompress.this.endMs == selectedMax) {
                    // For example, with endMs 10000 and the left handle dragged to 9500, the gap
                    // of 500 is too small, so selectedMin becomes 9000.
                    if ((selectedMax - selectedMin) <= 1000) {
                        selectedMin = Math.max(0, selectedMax - 1000);
                    }
                    videoView.seekTo(selectedMin);
                } else if (ActivityCompress.this.startMs == selectedMin) {
                    // For example, with startMs 2000 and the right handle dragged to 2500,
                    // selectedMax becomes 3000.
                    if ((selectedMax - selectedMin) <= 1000) {
                        selectedMax = selectedMin + 1000;
                    }
                    videoView.seekTo(selectedMin);
                }


                // Writes the adjusted values back so the handles show the range that is really
                // kept.
                rangeSeekBar.setSelectedMaxValue(selectedMax);
                rangeSeekBar.setSelectedMinValue(selectedMin);


                leftPointerText.setText(formatTime(selectedMin) + "");
                rightPointerText.setText(formatTime(selectedMax) + "");

                midPointerText.setText(formatTime(selectedMax - selectedMin) + "");

                if (compressMode != 9) {
                    compressSizeText.setText(FileUtils.getCompressedSize(videoPath, durationSeconds(selectedMin, selectedMax), compressMode) + "");
                    compressPercentText.setText("-" + FileUtils.getCompressPercentage(videoPath, durationSeconds(selectedMin, selectedMax), compressMode) + "%");
                }

                trimSeekBar.setSelectedMinValue(selectedMin);
                trimSeekBar.setSelectedMaxValue(selectedMax);

                // Stored last, after the comparison above, so the next move is judged against this
                // range.
                ActivityCompress.this.startMs = selectedMin;
                ActivityCompress.this.endMs = selectedMax;
            }
        });


        seekRangeLayout.addView(rangeSeekBar);
        seekRangeLayout.addView(trimSeekBar);

        // A new bar starts at its full span, so the selection is set to the given range right
        // after it is added.
        rangeSeekBar.setSelectedMinValue(startMs);
        rangeSeekBar.setSelectedMaxValue(endMs);

        trimSeekBar.setSelectedMinValue(startMs);
        trimSeekBar.setSelectedMaxValue(endMs);
        trimSeekBar.setEnabled(false); //the playback bar only displays the position
        trimSeekBar.setVisibility(View.INVISIBLE);

        // The loading dialog shown in initViews ends here, once the bars are in place.
        loadingDialog.dismiss();

    }


    //returns the smaller of the two sides
    private int getSmallerScreenSide() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;

        int width = displayMetrics.widthPixels;

        if (width > height) {
            return height;
        }
        return width;

    }

    /**
     * For example, 3725000 ms is 3725 s, which is 62 min and 5 s, which is 1 h and 2 min, giving
     * "01:02:05".
     */
    public static String formatTime(int millis) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;
        long hours = minutes / 60;
        minutes = minutes % 60;

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    public void clearReturnState() {

    }

    /**
     * Runs on first start and after each stop; the lock let go in onStop is acquired again here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (pendingNotification) {
            clearReturnState();

            NotificationManager notificationManager =
                    (NotificationManager) instance.getSystemService(Context.NOTIFICATION_SERVICE);

            // Removes every notification this app has posted.
            notificationManager.cancelAll();

        }
        this.pendingNotification = false;

        if (!this.wakeLock.isHeld()) {
            this.wakeLock.acquire();
        }
    }


    /**
     * Playback stops when the activity leaves the foreground, and the position bar is hidden to
     * match.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that a later prepare keeps the selected range instead of resetting it.
        firstLoad = false;

        try {
            if (videoView.isPlaying()) {
                videoPlayButton.setBackgroundResource(R.drawable.thumb_trim_play);
                videoView.pause();
            }
        } catch (Exception e) {
        }

        resumed = false;

        if(trimSeekBar!=null && trimSeekBar.getVisibility() ==  View.VISIBLE)
        {
            trimSeekBar.setVisibility(View.INVISIBLE);
        }




    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }



    /**
     * Runs on the main thread and drives the position bar during playback with a loop of messages
     * and delayed runnables.
     */
    public class PlaybackHandler extends Handler {
        /**
         * True while a message is queued, so scheduleUpdate queues no more than one at a time.
         */
        private boolean scheduled = false;

        /**
         * Runs after the 50 ms delay and queues the next message.
         */
        private Runnable updateTask = new Runnable() {
            @Override
            public void run() {

                scheduleUpdate();
            }
        };

        private void scheduleUpdate() {
            if (!scheduled) {
                scheduled = true;
                sendEmptyMessage(0);
            }


        }

        @Override
        public void handleMessage(Message msg) {
            // Cleared first so the next scheduleUpdate can queue a message again.
            scheduled = false;

            trimSeekBar.setSelectedMaxValue(videoView.getCurrentPosition());

            // Playback ends when the player has stopped or has reached the right handle of the
            // range.
            if (!videoView.isPlaying() || videoView.getCurrentPosition() >= rangeSeekBar.getSelectedMaxValue()) {

                if (videoView.isPlaying()) {
                    videoView.pause();

                    videoPlayButton.setBackgroundResource(R.drawable.thumb_trim_play);


                    // The player and the position bar return to the range start, ready for the
                    // next play.
                    videoView.seekTo(rangeSeekBar.getSelectedMinValue());

                    trimSeekBar.setSelectedMinValue(rangeSeekBar.getSelectedMinValue());
                    trimSeekBar.setVisibility(View.INVISIBLE);

                }

                if (!videoView.isPlaying()) {
                    videoPlayButton.setBackgroundResource(R.drawable.thumb_trim_play);
                    trimSeekBar.setVisibility(View.INVISIBLE);
                }

            } else {

                trimSeekBar.setVisibility(View.VISIBLE);

                // While playing inside the range, the next update comes in 50 ms, so the bar moves
                // about twenty times a second.
                postDelayed(updateTask, 50);
            }
        }
    }

    //compares the requested size with the size estimated for the given duration
    public boolean isSizeOverLimit(long limitMB, int actualDuration) {

        // The source bitrate is scaled to the same units as the custom bitrate in
        // startCompression; for example, 2097152 gives 2048.
        long sourceBitrate = Long.parseLong(FileUtils.getBitrate(videoPath));
        sourceBitrate = sourceBitrate / 1024;

        // For example, 60 seconds at 2048 gives 60 * 2048 / 8192 = 15, so a limit of 20 returns
        // true and a limit of 10 returns false.
        return limitMB > actualDuration * sourceBitrate / 8192;
    }



    /**
     * Shows one highlight background per mode, 6 low, 7 medium, 8 high and 9 custom; mode 0 hides
     * all four, and other values change nothing.
     */
    public void updateModeHighlight() {
        if (compressMode == 6) {
            backLowLayout.setVisibility(View.VISIBLE);

            backMediumLayout.setVisibility(View.GONE);
            backHighLayout.setVisibility(View.GONE);
            backCustomLayout.setVisibility(View.GONE);


        }
        if (compressMode == 7) {
            backLowLayout.setVisibility(View.GONE);

            backMediumLayout.setVisibility(View.VISIBLE);
            backHighLayout.setVisibility(View.GONE);
            backCustomLayout.setVisibility(View.GONE);


        }
        if (compressMode == 8) {
            backLowLayout.setVisibility(View.GONE);

            backMediumLayout.setVisibility(View.GONE);
            backHighLayout.setVisibility(View.VISIBLE);
            backCustomLayout.setVisibility(View.GONE);


        }
        if (compressMode == 9) {
            //custom mode
            backLowLayout.setVisibility(View.GONE);

            backMediumLayout.setVisibility(View.GONE);
            backHighLayout.setVisibility(View.GONE);
            backCustomLayout.setVisibility(View.VISIBLE);


        }
        if (compressMode == 0) {
            backLowLayout.setVisibility(View.GONE);

            backMediumLayout.setVisibility(View.GONE);
            backHighLayout.setVisibility(View.GONE);
            backCustomLayout.setVisibility(View.GONE);


        }


    }

    /**
     * In mode 9 the entered size is turned into a bitrate and checked before the compressor
     * starts; every other mode starts it at once.
     */
    void startCompression() {

        settings.setState(1);

        if (compressMode == 9) {


            long limitMB = Long.parseLong(customSizeMb);
            int actualDuration = durationSeconds(startMs, endMs);


            // For example, 10 MB over 60 seconds gives 81920 / 60 = 1365, then 1365 - 128 = 1237,
            // then 1237 * 1024 = 1266688.
            long bitrate = limitMB * 8192;
            bitrate = bitrate / (actualDuration);

            bitrate -= 128;

            bitrate = bitrate * 1024;

            customBitrate = bitrate;


            // For example, 1 MB over 100 seconds gives 8192 / 100 = 81, and 81 - 128 = -47, which
            // takes this branch.
            if (bitrate <= 0) {
                // The size is too small for the range to leave any bitrate, so a new size is asked
                // for, as for a size of 0.
                dialogShowing = false;
                CustomSizeDialog customSizeDialog = new CustomSizeDialog(instance);
                customSizeDialog.show();
                ((EditText) customSizeDialog.findViewById(R.id.editTextDialogUserInput)).setHint("Invalid Value");
            } else if(isSizeOverLimit(limitMB,actualDuration))
            {
                dialogShowing  = false;
                new GotItDialog(instance).show();
            }
            else {

                // The flag is set before the compressor is started with the mode, path and
                // selected range in milliseconds.
                VideoCompressor.active = true;


                new VideoCompressor().start(ActivityCompress.this, compressMode, videoPath, startMs, endMs);

                // The progress screen opens in a new task; dialogShowing stays true until onResume
                // resets it.
                Intent progressIntent = new Intent(this, progressShowActivity.class);
                progressIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                progressIntent.putExtra("flag", "Conandcom");
                startActivity(progressIntent);

                // The ad is shown only if it has finished loading; otherwise compression goes on
                // without it.
                showInterstitialAd();
            }
        } else {

            VideoCompressor.active = true;


            new VideoCompressor().start(ActivityCompress.this, compressMode, videoPath, startMs, endMs);

            progressIntent = new Intent(this, progressShowActivity.class);
            progressIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            progressIntent.putExtra("flag", "Conandcom");
            startActivity(progressIntent);

            showInterstitialAd();
        }

    }

    //looks up the center text view
    public void initCenterText() {
        TextView centerText = findViewById(R.id.centerText);

    }



    /**
     * The ad unit id is read through AppConfig with a key from SecureEnvironment.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.getPref(this, SecureEnvironment.getString("admob_inter")));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void b() {

            }

            // Each closed ad triggers a new load so another ad can be ready for the next
            // compression.
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });
        return interstitialAd;
    }

    /**
     * Loading runs whether or not ads are approved; only showInterstitialAd checks approval.
     */
    private void loadInterstitial() {
        // Load the ad.
        mInterstitialAd.loadAd(new AdRequest.Builder()
                .build());
    }

    /**
     * Both checks must pass: ads approved and an ad already loaded.
     */
    private void showInterstitialAd() {


        if (AppConfig.adsApproved) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }


    /**
     * Asks for the target size in MB; a valid entry stores it in customSizeMb and shows it as the
     * estimate, while the mode stays 9.
     */
    public class CustomSizeDialog extends Dialog implements View.OnClickListener {
        public Context context;

        public Button okButton;
        public Button cancelButton;

        public CustomSizeDialog(Context context) {
            super(context);

            this.context = context;
        }


        /**
         * The dialog cannot be closed by a touch outside it, so it ends only through its buttons,
         * back, or cancel.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_custom);

            getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            okButton = findViewById(R.id.ok_button);
            cancelButton = findViewById(R.id.cancel_button);

            okButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            setCanceledOnTouchOutside(false);


        }


        @Override
        public void onClick(View v) {

            // Read on every click, whichever button was pressed.
            EditText input = findViewById(R.id.editTextDialogUserInput);

            switch (v.getId()) {
                case R.id.ok_button:
                    // An empty field leaves through cancel, which also returns to mode 7.
                    if (input.getText().toString().isEmpty()) {
                        this.cancel();
                    } else {


                        // The field takes at most nine digits, so the input parses as an int. Zero
                        // is rejected by clearing the field, and the dialog stays open.
                        if (Integer.valueOf(input.getText().toString()) == 0) {
                            input.setText(null);
                            input.setHint("Invalid Value");
                        }else if(isSizeOverLimit(Long.parseLong(input.getText().toString()),durationSeconds(startMs,endMs)))
                        {
                            // The GotItDialog opens over this dialog, which stays open so a
                            // smaller size can be entered.
                            new GotItDialog(instance).show();
                        }

                        else {
                            // Stored as text, and startCompression parses it again later.
                            customSizeMb = input.getText().toString();

                            // Shows the entered size with the saving from FileUtils, for example
                            // "20 MB" and "-35%".
                            compressSizeText.setText(customSizeMb + " MB");
                            compressPercentText.setText("-" + FileUtils.getCustomPercentage(videoPath,Integer.parseInt(customSizeMb)) + "%");
                            this.dismiss();
                        }


                    }
                    break;

                case R.id.cancel_button:
                    // Cancelling custom mode returns to mode 7 and its estimate.
                    selectMode(7);
                    this.dismiss();
                    break;

                default:
                    this.dismiss();
                    break;
            }
        }

        /**
         * Leaving without a size (back, or OK on an empty field) falls back to mode 7, as the cancel
         * button does, so custom mode never runs on a size that was not entered.
         */
        @Override
        public void cancel() {
            selectMode(7);
            super.cancel();
        }
    }

    /**
     * Confirmation shown in mode 0; it reaches the activity only through the static instance
     * field.
     */
    public static class DefaultCompressDialog extends Dialog implements View.OnClickListener {
        public Context context;

        public Button okButton;
        public Button cancelButton;

        public DefaultCompressDialog(Context context) {
            super(context);

            this.context = context;
        }


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_default_compress);

            getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            okButton = findViewById(R.id.ok_button);
            cancelButton = findViewById(R.id.cancel_button);

            okButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            setCanceledOnTouchOutside(false);


        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ok_button:


                    // Confirming runs the medium preset, mode 7, on the selected range.
                    instance.compressMode = 7;
                    instance.compressRequested = true;
                    instance.startCompression();
                    break;

                case R.id.cancel_button:
                    // Only cancel frees the guard; after OK it stays set until onResume.
                    instance.dialogShowing = false;
                    break;

                default:
                    break;
            }

            // The dialog closes whichever button was pressed.
            this.dismiss();
        }


    }


    /**
     * Shown when the requested size is over the source estimate, and when compression was refused
     * for that reason; it only needs to be acknowledged.
     */
    public static class GotItDialog extends Dialog implements View.OnClickListener {
        public Context context;

        public Button gotItButton;


        public GotItDialog(Context context) {
            super(context);

            this.context = context;
        }


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_gotit);

            getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            gotItButton = findViewById(R.id.gotit);
            gotItButton.setOnClickListener(this);

            // As with the other dialogs, a touch outside does not close it.
            setCanceledOnTouchOutside(false);
        }


        @Override
        public void onClick(View v) {
            this.dismiss();
        }


    }


}
