/*
 * Shows a background video job's progress and then its finished output. onCreate registers a
 * broadcast receiver for the job type named by the "flag" extra, acquires a wake lock and starts a
 * polling thread. That thread reads the progress file whose path comes from VideoJobReceiver,
 * turns the last out_time_ms value into a percent of the stored duration, and posts it to the bar
 * on the main thread. When the job ends, the same thread posts a result screen that enables
 * sharing, playing, listing and deleting the file stored under KEY_OUTPUT_PATH. Cancelling instead
 * kills the job's service processes and returns to the welcome screen. Back navigation is ignored
 * until the result screen has been posted.
 */
package video.art.official.videocompressor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.MediaStore.Video.Thumbnails;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsalia.fragmentexample.ActivityViewVideo;
import com.dorsalia.fragmentexamplenew.ActivityOutputFragmentNew;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.u.securekeys.SecureEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Scanner;

import unnamed.VideoJobReceiver;
import unnamed.AdHelper;
import unnamed.PrefsHelper;
import unnamed.AppConfig;
import unnamed.FileUtils;

import video.art.official.videocompressor.R;
import video.art.official.videocompressor.applicationclass.Applicationclass;
import video.art.official.videocompressor.gallery.GalleryActivityNew;
import video.art.official.videocompressor.other_class.activity.WelcomeActivity;
import video.art.official.videocompressor.videoutility.ActivityCompress;
import video.art.official.videocompressor.videoutility.ActivityConvert;
import video.art.official.videocompressor.videoutility.BroadcastReciever.CompletionReciever;
import video.art.official.videocompressor.videoutility.Service3;

/**
 * The UI thread and the polling thread share most of this state through instance fields. The
 * static fields can be read through the class without holding an instance.
 */
public class progressShowActivity extends Activity {
    /**
     * Assigned in onCreate. The audio dialog, confirmDelete and deleteVideoFile use it as their
     * context or content resolver source.
     */
    static public progressShowActivity instance = null;
    /**
     * Static, and reassigned each time onCreate runs, so it always refers to the bar of the newest
     * screen.
     */
    public static ProgressBar progressBar;
    public static boolean finished = false;
    /**
     * Copies the bar's value after each progress update and is reset to 0 when the job is
     * cancelled.
     */
    public static int progressValue = 0;
    /**
     * Holds the last out_time_ms value read from the progress file, kept as text. It starts as
     * "00", which parses to 0, so the percent stays 0 until the first successful read.
     */
    public String lastTime;
    private TextView percentText;
    TextView originalSizeText, originalLabel, createdSizeText, createdLabel;
    Button cancelButton, facebookButton, twitterButton, instagramButton, whatsappButton, hangoutButton;
    Button homeButton, playButton, listButton;
    RelativeLayout deleteOriginalLayout, deleteCreatedLayout, createdSizeBar, originalSizeBar, progressLayout;
    LinearLayout doneLayout, deleteLayout;
    TextView messageText;
    ImageView thumbnailView;
    /**
     * Set by parseProgressFile when the last line of the progress file contains progress=end. It
     * is one of the conditions that ends the polling loop.
     */
    boolean conversionDone;
    /**
     * Set by the polling thread right after it posts the result screen. onBackPressed does nothing
     * while this is false.
     */
    boolean processFinished;
    String originalSize;
    String createdSize;
    /**
     * Registered in onCreate under the broadcast action for one job type, and unregistered in
     * onDestroy.
     */
    VideoJobReceiver receiver;
    /**
     * A dim-screen wake lock held from onCreate until onDestroy, so the screen stays on while the
     * job runs.
     */
    WakeLock wakeLock;
    AdHelper settings;
    public View rootView = null;
    boolean pollingStopped = false;
    /**
     * Set by the cancel button. It stops the polling loop, and the thread then returns without
     * posting the result screen.
     */
    boolean cancelled = false;
    /**
     * Job type taken from the launching intent's "flag" extra. It picks the broadcast action in
     * onCreate and whether the output is handled as audio ("videotomp3") by the play and cancel
     * buttons.
     */
    String flag = "";
    public boolean keepPolling = true;
    /**
     * Main-thread handler for progress-bar updates. Cancelling removes every pending post on it,
     * so no stale percent arrives afterwards.
     */
    private Handler mainHandler = new Handler();
    int progressPercent = 0;
    /**
     * Process ids found by service name when the job is cancelled. Each keeps its earlier value, 0
     * at first, unless a matching process is running.
     */
    int speedPid = 0;
    int trimPid = 0;
    int mp3Pid = 0;
    int mergePid = 0;
    int gifPid = 0;
    int effectPid = 0;
    int textPid = 0;
    int conandcomPid = 0;
    int audioPid = 0;
    /**
     * Player for the audio preview dialog. It is released and set to null when that dialog closes,
     * and rebuilt the next time the dialog opens.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private Handler uiHandler = new Handler();
    private ImageView infoButton;
    private ImageView deleteButton;
    private TextView nameText;
    private TextView sizeTextView;
    private TextView formatText;
    private TextView pathText;
    private FrameLayout adContainer;
    private ImageView videoView;
    private SeekBar audioSeekBar;
    private LinearLayout infoLayout;
    /**
     * The output file described by showVideoInfo. Its info and delete handlers read it later.
     */
    File videoFile;
    String sizeText;
    String durationText;
    /**
     * Filled from the output's metadata. They stay 0 when no video width is found, and the info
     * dialog then leaves the resolution empty.
     */
    int videoWidth, videoHeight;
    private Handler seekHandler = new Handler();
    int counter = 0;
    /**
     * Moves the audio seek bar. updateSeekBar reposts it every 500 ms for as long as a player
     * exists.
     */
    Runnable seekUpdater = new Runnable() {
        @Override
        public void run() {

            updateSeekBar();
        }
    };
    /**
     * The last content URI built for sharing. Every share handler overwrites it before putting it
     * on its intent.
     */
    private Uri shareUri;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_show_new_sb);
        // Published first, so any code reached from the rest of onCreate can already use the
        // static instance.
        instance = this;

        adContainer = findViewById(R.id.adMobView);
        // The banner is only requested when ads are approved. The interstitial is created and
        // loaded here, and only shown later from onBackPressed.
        loadBannerAd();
        interstitialAd = createInterstitialAd();
        reloadInterstitialAd();
        lastTime = "00";
        conversionDone = false;
        // AdHelper supplies getSuccessFlagVideo, which the polling loop checks on every pass; a
        // value of 2 ends the loop.
        settings = AdHelper
                .getInstance(this);

        progressBar = findViewById(R.id.progressBar);
        percentText = findViewById(R.id.textView1);

        deleteOriginalLayout = findViewById(R.id.Delete);
        deleteCreatedLayout = findViewById(R.id.Deletecreated);
        originalSizeText = findViewById(R.id.original);
        originalLabel = findViewById(R.id.original_text);
        createdSizeText = findViewById(R.id.created);
        createdLabel = findViewById(R.id.created_text);

        deleteLayout = findViewById(R.id.deleteLayout);
        originalSizeBar = findViewById(R.id.OriginalVideoSizeBar);
        createdSizeBar = findViewById(R.id.CreatedVideoSizeBar);
        Log.e("progressActivity", "progressshowActivity onCreate morgan");

        receiver = new VideoJobReceiver();

        // A missing extra leaves flag null, and then no receiver is registered below.
        flag = getIntent().getStringExtra("flag");

        // Each job type listens for its own broadcast action. "Conandcom" and any unrecognised
        // flag register nothing, which is why onDestroy unregisters inside a try.
        if (flag != null) {
            if (flag.equals("Fragment_TrimVideo")) {
                registerReceiver(receiver, new IntentFilter("com.dorsalia.ffmpeg.videoeditortrim"));

            } else if (flag.equals("filter")) {
                registerReceiver(receiver, new IntentFilter("com.dorsalia.ffmpeg.applygiffilter"));
            } else if (flag.equals("textonvideo")) {
                registerReceiver(receiver, new IntentFilter("com.dorsalia.ffmpeg.applytextfilter"));
            } else if (flag.equals("effect")) {
                registerReceiver(receiver, new IntentFilter("com.dorsalia.ffmpeg.applyeffectfilter"));
            } else if (flag.equals("audio")) {
                registerReceiver(receiver, new IntentFilter("com.dorsalia.ffmpeg.addaudioTovideo"));
            } else if (flag.equals("videotomp3")) {
                registerReceiver(receiver, new IntentFilter("com.dorsalia.ffmpeg.videoeditorvideotomp3"));
            } else if (flag.equals("videospeed")) {
                registerReceiver(receiver, new IntentFilter("com.dorsalia.ffmpeg.videoeditorvideospeed"));
            } else if (flag.equals("Mergevideo")) {
                registerReceiver(receiver, new IntentFilter("com.dorsalia.ffmpeg.videoeditormerge"));
            } else if (flag.equals("Conandcom")) {
            }
        }

        processFinished = false;

        // The lock is acquired once here and released in onDestroy. SCREEN_DIM_WAKE_LOCK keeps the
        // screen on but lets it dim.
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "VideoMerge");
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }

        facebookButton = findViewById(R.id.btnShareFacebook);
        twitterButton = findViewById(R.id.btnShareTwiter);
        instagramButton = findViewById(R.id.btnShareinstagram);
        whatsappButton = findViewById(R.id.btnShareWhatsapp);
        hangoutButton = findViewById(R.id.btnShareHangout);
        messageText = findViewById(R.id.textMsg);

        // Gives every share button a darkened pressed state; see addPressEffect.
        addPressEffect(facebookButton);
        addPressEffect(twitterButton);
        addPressEffect(instagramButton);
        addPressEffect(whatsappButton);
        addPressEffect(hangoutButton);

        // Share buttons stay disabled until the polling thread re-enables them on the result
        // screen.
        facebookButton.setEnabled(false);
        twitterButton.setEnabled(false);
        instagramButton.setEnabled(false);
        whatsappButton.setEnabled(false);
        hangoutButton.setEnabled(false);

        facebookButton.setBackgroundResource(R.mipmap.facebook);
        twitterButton.setBackgroundResource(R.mipmap.twitter);
        instagramButton.setBackgroundResource(R.mipmap.insta);
        whatsappButton.setBackgroundResource(R.mipmap.wtsapp);
        hangoutButton.setBackgroundResource(R.mipmap.more);

        // Sends the output straight to one app, chosen by package name. A stored output path
        // ending in mp4 is typed as video, and any other path as audio. If the target package is
        // not installed, startActivity throws ActivityNotFoundException and a toast reports it.
        facebookButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.setPackage("com.facebook.katana");

                // The stored path is read again on every click, so this handler always shares the
                // latest output.
                if (PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH).endsWith("mp4")) {
                    i.setType("video/mp4");
                } else {
                    try {
                        i.setType("audio/*");
                    } catch (Exception e) {
                        i.setType("audio/mp3");
                    }
                }
                i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                // From Android M on, the file is wrapped by FileProvider under this app's provider
                // authority. Older versions receive a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    shareUri = FileProvider.getUriForFile(progressShowActivity.this, "video.art.official.videocompressor.provider", new File(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH)));
                } else {
                    shareUri = Uri.fromFile(new File(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH)));
                }
                i.putExtra(Intent.EXTRA_STREAM, shareUri);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(progressShowActivity.this,
                            "FaceBook have not been installed.",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Same flow as the first share button, with a different target package and toast text.
        twitterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.setPackage("com.twitter.android");
                if (PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH).endsWith("mp4")) {
                    i.setType("video/mp4");
                } else {
                    try {
                        i.setType("audio/*");
                    } catch (Exception e) {
                        i.setType("audio/mp3");
                    }
                }
                i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    shareUri = FileProvider.getUriForFile(progressShowActivity.this, "video.art.official.videocompressor.provider", new File(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH)));
                } else {
                    shareUri = Uri.fromFile(new File(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH)));
                }
                i.putExtra(Intent.EXTRA_STREAM, shareUri);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(progressShowActivity.this,
                            "Twiter have not been installed.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same flow as the first share button, with a different target package and toast text.
        instagramButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.setPackage("com.instagram.android");
                if (PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH).endsWith("mp4")) {
                    i.setType("video/mp4");
                } else {
                    try {
                        i.setType("audio/*");
                    } catch (Exception e) {
                        i.setType("audio/mp3");
                    }
                }
                i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    shareUri = FileProvider.getUriForFile(progressShowActivity.this, "video.art.official.videocompressor.provider", new File(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH)));
                } else {
                    shareUri = Uri.fromFile(new File(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH)));
                }
                i.putExtra(Intent.EXTRA_STREAM, shareUri);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(progressShowActivity.this,
                            "Instagram have not been installed.",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Same flow as the first share button, with a different target package and toast text.
        whatsappButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.setPackage("com.whatsapp");
                if (PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH).endsWith("mp4")) {
                    i.setType("video/mp4");
                } else {
                    try {
                        i.setType("audio/*");
                    } catch (Exception e) {
                        i.setType("audio/mp3");
                    }
                }
                i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    shareUri = FileProvider.getUriForFile(progressShowActivity.this, "video.art.official.videocompressor.provider", new File(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH)));
                } else {
                    shareUri = Uri.fromFile(new File(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH)));
                }
                i.putExtra(Intent.EXTRA_STREAM, shareUri);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(progressShowActivity.this,
                            "Whatsapp have not been installed.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens the system chooser instead of a fixed app. Any path ending in one of the listed
        // video extensions goes to shareVideo, and every other ending, such as mp3, goes to
        // shareAudio.
        hangoutButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH).endsWith("mp4") || PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH).endsWith("3gp")
                        || PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH).endsWith("avi") || PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH).endsWith("mpg")
                        || PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH).endsWith("mov") || PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH).endsWith("m4v")
                        || PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH).endsWith("wmv") || PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH).endsWith("mts")
                        || PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH).endsWith("m2ts") || PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH).endsWith("ts")
                        || PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH).endsWith("mkv") || PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH).endsWith("vob")
                        || PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH).endsWith("asf")) {
                    shareVideo(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH));
                } else {
                    shareAudio(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH));
                }
            }
        });

        // Both delete rows confirm first through confirmDelete. The label passed here decides
        // which size text and bar are reset afterwards.
        deleteOriginalLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_INPUT_PATH), "Original");
            }
        });

        deleteCreatedLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH), "Created");
            }
        });

        doneLayout = findViewById(R.id.btnDoneLayout);
        homeButton = findViewById(R.id.btnHome);
        playButton = findViewById(R.id.btnPlay);
        listButton = findViewById(R.id.btnList);
        thumbnailView = findViewById(R.id.imgViewIcon);

        // The result controls stay hidden until the polling thread swaps the layouts.
        doneLayout.setVisibility(View.GONE);

        // Home goes through onBackPressed, so it does nothing until the job has finished.
        homeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A videotomp3 output plays in the in-app audio dialog and leaves the other screens open.
        // Any other output first closes the related screens and then opens in ActivityViewVideo.
        playButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (flag.equals("videotomp3")) {
                    showAudioDialog(progressShowActivity.instance, Uri.fromFile(new File(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH))) + "");
                } else {
                    finishRelatedActivities();
                    Intent viewerIntent = new Intent(progressShowActivity.this, ActivityViewVideo.class);
                    viewerIntent.putExtra("videofilename", "" + PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH));
                    viewerIntent.putExtra("flag", "video");
                    startActivity(viewerIntent);
                }
            }
        });

        // Closes the related screens before opening the output list, so going back does not return
        // to them.
        listButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finishRelatedActivities();
                Intent i = new Intent(progressShowActivity.this, ActivityOutputFragmentNew.class);
                startActivity(i);
            }
        });

        cancelButton = findViewById(R.id.nbtnCancel);
        addPressEffect(cancelButton);
        progressLayout = findViewById(R.id.progressLayout);

        // The button's label decides the action. "Cancel" stops the job; any other label opens the
        // output the way the play button does, but without closing the related screens.
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelButton.getText().equals("Cancel")) {
                    // These flags are set first so the polling thread leaves its loop and returns
                    // without showing the result screen. Removing mainHandler's posts drops any
                    // pending progress updates.
                    cancelled = true;
                    keepPolling = false;
                    // Sets the receiver's static hasError flag so shared job state records this
                    // run as not completed.
                    VideoJobReceiver.hasError = true;
                    mainHandler.removeCallbacksAndMessages(null);
                    progressValue = 0;

                    // Looks through up to 1000 running services and records the pid of each one
                    // whose process name contains a job service name. A later match for the same
                    // name overwrites an earlier one.
                    final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    final List<ActivityManager.RunningServiceInfo> services = activityManager
                            .getRunningServices(1000);

                    for (int i = 0; i < services.size(); i++) {
                        if (services.get(i).process
                                .contains("videospeedservice1")) {
                            speedPid = services.get(i).pid;
                        }
                        if (services.get(i).process
                                .contains("trimvideoservice2")) {
                            trimPid = services.get(i).pid;
                        }
                        if (services.get(i).process
                                .contains("videotomp3service3")) {
                            mp3Pid = services.get(i).pid;
                        }
                        if (services.get(i).process
                                .contains("videotomergeservice4")) {
                            mergePid = services.get(i).pid;
                        }
                        if (services.get(i).process
                                .contains("ApplyGifService2")) {
                            gifPid = services.get(i).pid;
                        }
                        if (services.get(i).process
                                .contains("ApplyEffectService2")) {
                            effectPid = services.get(i).pid;
                        }
                        if (services.get(i).process
                                .contains("ApplyTextService")) {
                            textPid = services.get(i).pid;
                        }
                        if (services.get(i).process
                                .contains("conandcom")) {
                            Log.e("running process inside", "abcdef" + services.get(i).process + "====and pid=" + services.get(i).pid);
                            conandcomPid = services.get(i).pid;
                        }
                        if (services.get(i).process
                                .contains("add_audio_with_video_process")) {
                            audioPid = services.get(i).pid;
                        }
                    }
                    // The partial output is deleted before the processes are killed. Any failure
                    // during deletion is ignored.
                    try {
                        File f = new File(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH));
                        if (f.exists()) {
                            f.delete();
                        }
                    } catch (Exception e) {
                    }
                    // Kills every job process by the pid recorded above.
                    Process.killProcess(speedPid);
                    Process.killProcess(trimPid);
                    Process.killProcess(mp3Pid);
                    Process.killProcess(mergePid);
                    Process.killProcess(gifPid);
                    Process.killProcess(effectPid);
                    Process.killProcess(textPid);
                    Process.killProcess(conandcomPid);
                    Process.killProcess(audioPid);
                    // Empties the progress file so a later job does not read this job's lines.
                    clearProgressFile();

                    // Launch modes 3 and 4 also reset the pending request on the compress or
                    // convert screen, stop Service3 and pass the output path to FileUtils.cleanUp.
                    // Both steps read the stored output path, so it is cleared only after them.
                    if (WelcomeActivity.launchFlag == 3) {
                        if (ActivityCompress.instance.compressRequested) {
                            ActivityCompress.instance.compressMode = 0;
                            ActivityCompress.instance.compressRequested = false;
                        }
                        stopService(new Intent(progressShowActivity.this, Service3.class));
                        FileUtils.cleanUp(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH), progressShowActivity.this);
                    }
                    if (WelcomeActivity.launchFlag == 4) {
                        if (ActivityConvert.instance.convertConfirmed) {
                            ActivityConvert.instance.convertMode = 0;
                            ActivityConvert.instance.convertConfirmed = false;
                        }
                        stopService(new Intent(progressShowActivity.this, Service3.class));
                        FileUtils.cleanUp(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH), progressShowActivity.this);
                    }

                    // Clearing the stored path means later share, play and delete actions no
                    // longer point at the removed file.
                    PrefsHelper.putString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH, "");

                    // NEW_TASK together with CLEAR_TASK starts the welcome screen in a fresh task,
                    // removing this screen and every screen beneath it.
                    Intent i = new Intent(progressShowActivity.this, WelcomeActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);

                } else {
                    if (flag.equals("videotomp3")) {
                        Uri selectedUri = Uri.fromFile(new File(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH)));
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(selectedUri, "audio/*");
                        startActivity(intent);
                    } else {
                        Intent viewerIntent = new Intent(progressShowActivity.this, ActivityViewVideo.class);
                        viewerIntent.putExtra("videofilename", "" + PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH));
                        viewerIntent.putExtra("flag", "video");
                        startActivity(viewerIntent);
                    }
                }

            }
        });

        // The info views found below are first used by the result runnable. That runnable is
        // posted to the main thread, so it cannot run before onCreate returns.
        startProgressPolling();

        // Saves the job service's pid in shared application state so checkServiceAlive can look
        // for it on resume.
        Applicationclass.currentProcessId = findRunningPid();
        infoLayout = findViewById(R.id.llView);
        videoView = findViewById(R.id.videoView);
        infoButton = findViewById(R.id.ivInfo);
        deleteButton = findViewById(R.id.ivDelete);
        nameText = findViewById(R.id.vname);
        sizeTextView = findViewById(R.id.vsize);
        formatText = findViewById(R.id.vformat);
        pathText = findViewById(R.id.vpath);

    }

    /**
     * Builds a banner only when ads are approved, with the unit id read through AppConfig.getPref
     * under a key from SecureEnvironment. The container is emptied now, and the banner view is
     * added only once an ad has loaded, so nothing appears if loading fails.
     */
    private void loadBannerAd() {
        if (AppConfig.adsApproved) {
            final AdView adView = new AdView(this);
            adView.setAdSize(AdSize.c);
            adView.setAdUnitId(AppConfig
                    .getPref(this, SecureEnvironment.getString("admob_banner")));
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (adContainer != null) {
                        adContainer.removeAllViews();
                    }
                    adContainer.addView(adView);
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            if (adContainer != null) {
                adContainer.removeAllViews();
            }
        }
    }

    /**
     * Returns the pid of a running service whose process name contains any job service name, or 0
     * when none does. Each service counts for the first name it matches in the else-if chain, and
     * with several matching services the last one in the list wins.
     */
    private int findRunningPid() {
        final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningServiceInfo> services = activityManager
                .getRunningServices(1000);
        int currentPid = 0;
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).process
                    .contains("videospeedservice1")) {
                Log.e("running process", services.get(i).process + "====and pid=" + services.get(i).pid);
                currentPid = services.get(i).pid;
            } else if (services.get(i).process
                    .contains("trimvideoservice2")) {
                Log.e("running process", services.get(i).process + "====and pid=" + services.get(i).pid);
                currentPid = services.get(i).pid;
            } else if (services.get(i).process
                    .contains("videotomp3service3")) {
                Log.e("running process", services.get(i).process + "====and pid=" + services.get(i).pid);
                currentPid = services.get(i).pid;
            } else if (services.get(i).process
                    .contains("videotomergeservice4")) {
                Log.e("running process", services.get(i).process + "====and pid=" + services.get(i).pid);
                currentPid = services.get(i).pid;
            } else if (services.get(i).process
                    .contains("ApplyGifService2")) {
                Log.e("running process", services.get(i).process + "====and pid=" + services.get(i).pid);
                currentPid = services.get(i).pid;
            } else if (services.get(i).process
                    .contains("ApplyEffectService2")) {
                Log.e("running process", services.get(i).process + "====and pid=" + services.get(i).pid);
                currentPid = services.get(i).pid;
            } else if (services.get(i).process
                    .contains("ApplyTextService")) {
                Log.e("running process", services.get(i).process + "====and pid=" + services.get(i).pid);
                currentPid = services.get(i).pid;
            } else if (services.get(i).process
                    .contains("conandcom")) {
                Log.e("running process inside", "abcdef" + services.get(i).process + "====and pid=" + services.get(i).pid);
                currentPid = services.get(i).pid;
            } else if (services.get(i).process
                    .contains("add_audio_with_video_process")) {
                Log.e("running process", services.get(i).process + "====and pid=" + services.get(i).pid);
                currentPid = services.get(i).pid;
            }
        }
        return currentPid;
    }

    /**
     * Starts one background thread that polls the progress file until the job ends, then posts the
     * result screen. Bar updates go through mainHandler and the result through uiHandler. Both
     * handlers are built with this activity on the main thread, so their runnables run there and
     * may touch views.
     */
    public void startProgressPolling() {
        Log.e("progressActivity", "progressshowActivity dosomething morgan");
        Log.e("progressActivity", "progressshowActivity flag_complete==" + conversionDone + " FFmpegBroadCastReciever.FFmpegResultFlag==" + VideoJobReceiver.isFinished + "  settings.getSuccessFlagVideo()==" + settings.getSuccessFlagVideo());
        if (mainHandler != null) {
            Log.e("progressActivity", "progressshowActivity mhandler is not null");
        }
        Thread pollingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a background thread until the job is cancelled, a failure closes the
                // screen, the progress file reports progress=end, the receiver marks the job
                // finished, or the stored success flag equals 2. Each pass reads the progress file,
                // posts the bar update to the main thread and sleeps 100 ms.
                while (!cancelled && !isFinishing() && !(conversionDone) && !(VideoJobReceiver.isFinished) && settings.getSuccessFlagVideo() != 2) {
                    Log.e("progressActivity", "progressshowActivity thread is running");
                    if (!cancelled) {
                        try {
                            // Reads the newest out_time_ms value and the end marker.
                            // parseProgressFile swallows its own errors, such as a missing file.
                            parseProgressFile(VideoJobReceiver.getVideoEditorsFilePath());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The percent is computed on the main thread from lastTime, which this
                        // thread has just written.
                        mainHandler.post(new Runnable() {
                            public void run() {
                                progressPercent = (int) getProgressPercent();
                                // Values above 99 are skipped, including the huge int that an
                                // infinite percent casts to, so this path never shows 100.
                                // Completion shows instead through the layout swap.
                                if (progressBar.getProgress() <= 99
                                        && progressPercent <= 99) {
                                    progressBar.setProgress(progressPercent);
                                    progressValue = progressBar.getProgress();
                                    percentText.setText(progressBar.getProgress()
                                            + "%");

                                }
                            }
                        });
                        try {
                            // A 100 ms pause between passes limits how often the file is read and
                            // the bar is redrawn.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A cancelled or failed job has no output to show.
                if (cancelled || isFinishing()) {
                    return;
                }

                try {
                    // Runs on the main thread once the loop has ended normally.
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Empties the progress file, hides the progress section, and shows the
                            // result section with the output's details.
                            if (keepPolling) {
                                clearProgressFile();
                                progressLayout.setVisibility(View.GONE);
                                doneLayout.setVisibility(View.VISIBLE);
                                showVideoInfo();
                                // In launch mode 3 the delete row is hidden, and the original and
                                // created sizes are shown with the created bar scaled against the
                                // original. The sizes are read from the files at the stored input
                                // and output paths.
                                if (WelcomeActivity.launchFlag == 3) {
                                    deleteLayout.setVisibility(View.GONE);
                                    originalSize = formatSize(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_INPUT_PATH));
                                    createdSize = formatSize(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH));
                                    originalSizeText.setText(originalSize);
                                    createdSizeText.setText(createdSize);
                                    updateSizeBar(fileSizeBytes(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_INPUT_PATH)), fileSizeBytes(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH)));
                                }

                            } else {
                                clearProgressFile();
                                progressLayout.setVisibility(View.GONE);
                                doneLayout.setVisibility(View.VISIBLE);
                                showVideoInfo();
                                if (WelcomeActivity.launchFlag == 3) {
                                    deleteLayout.setVisibility(View.GONE);
                                    originalSize = formatSize(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_INPUT_PATH));
                                    createdSize = formatSize(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH));
                                    originalSizeText.setText(originalSize);
                                    createdSizeText.setText(createdSize);
                                    updateSizeBar(fileSizeBytes(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_INPUT_PATH)), fileSizeBytes(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH)));
                                }
                            }

                            // Cancel is no longer offered once the job is done, and the waiting
                            // message is removed.
                            cancelButton.setVisibility(View.GONE);
                            messageText.setVisibility(View.GONE);

                            // Sharing becomes possible only now that the output file is complete.
                            facebookButton.setEnabled(true);
                            twitterButton.setEnabled(true);
                            instagramButton.setEnabled(true);
                            whatsappButton.setEnabled(true);
                            hangoutButton.setEnabled(true);

                            facebookButton.setBackgroundResource(R.mipmap.facebook);
                            twitterButton.setBackgroundResource(R.mipmap.twitter);
                            instagramButton.setBackgroundResource(R.mipmap.insta);
                            whatsappButton.setBackgroundResource(R.mipmap.wtsapp);
                            hangoutButton.setBackgroundResource(R.mipmap.more);

                            // An audio output gets a fixed icon. A video output gets a 100x100
                            // thumbnail of its frame, and if thumbnail creation throws, the
                            // previous background stays.
                            if (flag.equals("videotomp3")) {
                                thumbnailView.setBackgroundResource(R.drawable.progress_audio_default);
                            } else {
                                try {
                                    thumbnailView.setBackgroundDrawable(new BitmapDrawable(getResources(), ThumbnailUtils.extractThumbnail(ThumbnailUtils.createVideoThumbnail(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH), Thumbnails.MINI_KIND), 100, 100)));
                                } catch (Exception e) {
                                }

                            }

                            // Lets the media index pick up the new output file.
                            scanMediaFile(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH));

                        }
                    });
                } catch (Exception e) {
                }
                // Set on this background thread right after the post, which unlocks onBackPressed.
                processFinished = true;
            }

        });
        pollingThread.start();
    }

    /**
     * Empties the FFmpeg progress file.
     */
    public void clearProgressFile() {

        // Opening a PrintWriter on the file truncates it, so the file is empty once the writer
        // closes. Failures such as a null or unwritable path are ignored.
        try {
            PrintWriter writer = new PrintWriter(new File(VideoJobReceiver.getVideoEditorsFilePath()));
            writer.print("");
            writer.close();
        } catch (Exception e) {
        }
    }

    /**
     * Asks the system media scanner to index one path so other apps see its current state. The
     * completion callback does nothing, and any exception is only printed.
     */
    private void scanMediaFile(String path) {
        try {
            MediaScannerConnection
                    .scanFile(
                            this,
                            new String[]{
                                    path},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path,
                                                            Uri uri) {
                                }

                            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() // When back button pressed
    {

        // Back is ignored while the job runs. After it finishes, the gallery, compress and convert
        // screens are finished, the default back runs, and an interstitial is shown if one has
        // loaded.
        if (processFinished) {
            finishRelatedActivities();
            progressShowActivity.super.onBackPressed();
            showInterstitialAd();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onDestroy() {
        Log.e("ProgressActivity", "ProgressActivity Ondestroy morgan");
        // Clears the background flag that onStop set.
        PrefsHelper.putBoolean(progressShowActivity.this, PrefsHelper.KEY_IN_BACKGROUND, false);
        // Releases the wake lock taken in onCreate if it is still held.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
        // unregisterReceiver throws when nothing was registered, as with the Conandcom flag, and
        // that error is ignored.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onStart() {
        Log.e("progressActivity", "progressshowActivity onstart morgan");
        super.onStart();
    }


    @Override
    protected void onRestart() {
        Log.e("progressActivity", "progressshowActivity onRestart morgan");
        super.onRestart();
    }


    @Override
    protected void onStop() {
        Log.e("progressActivity", "progressshowActivity onstop morgan");
        super.onStop();
        // Records that the screen went to the background and the time it did so. onResume and
        // onDestroy reset the flag.
        PrefsHelper.putBoolean(progressShowActivity.this, PrefsHelper.KEY_IN_BACKGROUND, true);

        PrefsHelper.putLong(progressShowActivity.this, PrefsHelper.KEY_STOP_TIME, System
                .currentTimeMillis());
    }

    /**
     * Reads the whole progress file and keeps the last line containing out_time_ms, split on "=".
     * For a file ending with "out_time_ms=4000000" followed by "progress=continue", lastTime
     * becomes "4000000". The file is then emptied, so the next pass sees only lines written after
     * this one. Every error is swallowed.
     */
    public void parseProgressFile(String progressFilePath) {
        try {
            String strLine = "";
            String[] keyValue = {""};
            Scanner sc = new Scanner(new File(progressFilePath));

            while (sc.hasNextLine()) {
                strLine = sc.nextLine();
                if (strLine.contains("out_time_ms")) {
                    keyValue = strLine.split("=");
                }
            }
            sc.close();
            // If no out_time_ms line was read, keyValue is still {""} and keyValue[1] throws. The
            // catch then skips the rest of this pass: lastTime keeps its previous value, the file
            // is not emptied and the end marker is not checked.
            lastTime = keyValue[1];
            getLastTime(lastTime);
            clearProgressFile();

            // strLine holds the last line read, so progress=end counts only when it is the file's
            // final line.
            if (strLine.contains("progress=end")) {
                conversionDone = true;
            }
        } catch (Exception e) {
        }
    }

    // The argument is ignored; always returns the last parsed out_time_ms value.
    public String getLastTime(String lastTime) {
        return this.lastTime;
    }

    /**
     * Converts lastTime to a percent as value / stored duration * 100 / 1000. For lastTime
     * "30000000" and a duration of 60000, this gives 30000000 / 60000 = 500, then 50000, then 50.
     * Text that does not parse returns 0. Because the division is on doubles, a duration of 0
     * yields infinity for a positive value and NaN for zero, and the caller's int cast turns NaN
     * into 0.
     */
    public double getProgressPercent() {
        double d = 0.0;
        try {
            String outTimeMs = getLastTime("return");
            Log.e("match value==", outTimeMs + " ==" + PrefsHelper.getLong(progressShowActivity.this, PrefsHelper.KEY_DURATION));
            long duration = PrefsHelper.getLong(progressShowActivity.this, PrefsHelper.KEY_DURATION);
            Log.e("match value==", duration + " ==" + duration);
            return (Double.parseDouble(outTimeMs) / duration * 100) / 1000;
        } catch (Exception e) {
        }
        return d;
    }

    /**
     * Applies a color filter to the button's background while a finger is down and clears it on
     * release. Returning false leaves the event unconsumed, so the button's click listener still
     * runs.
     */
    private void addPressEffect(View button) {
        button.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        v.getBackground()
                                .setColorFilter(0x4d000000, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Posts the share to a new Handler on the calling thread's looper, then opens the system
     * chooser. The file is sent as an mp4 stream with a subject line and a text extra naming this
     * app's package. A missing chooser target raises ActivityNotFoundException, which is ignored.
     */
    public void shareVideo(final String path) {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_SUBJECT, "Video Compressor");
                share.setType("video/mp4");
                share.putExtra(
                        Intent.EXTRA_TEXT,
                        " Create By : https://play.google.com/store/apps/details?id="
                                + getPackageName());
                // Uses the same FileProvider-or-file-URI rule as the direct share buttons.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    shareUri = FileProvider.getUriForFile(progressShowActivity.this, "video.art.official.videocompressor.provider", new File(path));
                } else {
                    shareUri = Uri.fromFile(new File(path));
                }
                share.putExtra(Intent.EXTRA_STREAM, shareUri);
                try {
                    startActivity(Intent.createChooser(share, "Upload video via:"));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });
    }

    /**
     * Works like shareVideo, but the file is typed audio/mp3 and the whole intent is built inside
     * the try.
     */
    public void shareAudio(final String path) {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_SUBJECT, "Videos Editor");
                    share.setType("audio/mp3");
                    share.putExtra(
                            Intent.EXTRA_TEXT,
                            " Create By : https://play.google.com/store/apps/details?id="
                                    + getPackageName());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        shareUri = FileProvider.getUriForFile(progressShowActivity.this, "video.art.official.videocompressor.provider", new File(path));
                    } else {
                        shareUri = Uri.fromFile(new File(path));
                    }
                    share.putExtra(Intent.EXTRA_STREAM, shareUri);
                    startActivity(Intent.createChooser(share, "Upload video via:"));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });
    }

    /**
     * Formats a file's size in KB, switching to MB with up to two decimals at 1024 KB. The KB
     * count is truncated first: 3,670,016 bytes is 3584 KB and shows as 3.5MB, while 500,000 bytes
     * is 488 KB and shows as 488KB. A missing file has length 0 and gives 0KB.
     */
    String formatSize(String filePath) {
        DecimalFormat df = new DecimalFormat("#.##");
        long size = (new File(filePath).length() / 1024);
        String sizeString = "";
        if (size >= 1024) {
            sizeString = df.format(size / 1024.0) + "MB";
        } else {
            sizeString = size + "KB";
        }
        return sizeString;
    }

    /**
     * Returns the raw byte count as text, 0 for a missing file. updateSizeBar parses it back into
     * a number.
     */
    String fileSizeBytes(String filePath) {
        long size = (new File(filePath).length());
        return "" + size;
    }

    /**
     * Asks before deleting. On OK the file goes through deleteVideoFile, then the matching size
     * text is set to the mb_0 string and its bar collapses to 0x0. A label containing "Original"
     * resets the original row, and any other label resets the created row. Cancel does nothing.
     */
    public void confirmDelete(final String path, final String label) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(progressShowActivity.instance);
        alertDialog.setTitle("Delete");
        alertDialog.setMessage("Do you really want to delete " + label + " Video?");

        alertDialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        deleteVideoFile(path);
                        if (label.contains("Original")) {
                            originalSizeText.setText(R.string.mb_0);
                            originalSizeBar.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
                        } else {
                            createdSizeText.setText(R.string.mb_0);
                            createdSizeBar.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
                        }
                    }
                });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialog.create().show();

    }

    /**
     * Set when the job's source file is deleted through deleteVideoFile. It is only logged here.
     */
    private boolean fileDeleted;

    /**
     * Hides the delete row of whichever known file the path matches: the source path held by
     * CompletionReciever, or the stored output path. It then deletes the file and rescans both
     * paths so the media index reflects their current state.
     */
    private void deleteVideoFile(String path) {
        Log.d("delete file", path);
        Log.d("delete file", CompletionReciever.sourcePath);
        if (path.equals(CompletionReciever.sourcePath)) {
            fileDeleted = true;
            deleteOriginalLayout.setVisibility(View.GONE);
        } else if (path.equals(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH))) {
            deleteCreatedLayout.setVisibility(View.GONE);
        }
        Log.d("delete file", "" + fileDeleted);
        // Removes any audio MediaStore row whose DATA column equals the path.
        progressShowActivity.instance.getContentResolver().delete(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.MediaColumns.DATA + "=?",
                new String[]{path});
        File f = new File(path);
        if (f != null) {
            if (f.exists())
                f.delete();
        }
        scanMediaFile(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH));
        scanMediaFile(CompletionReciever.sourcePath);
    }

    /**
     * Scales only the created bar. Its width is the created/original byte ratio times 5/13 of the
     * screen width, and its height matches the parent. On a 1080 px screen the full width is 5400
     * / 13 = 415 px in integer math, so a 2 MB output of an 8 MB original gives 0.25 × 415 =
     * 103.75, cast to 103 px. The original bar keeps its layout width.
     */
    void updateSizeBar(String original, String created) {
        LayoutParams param = originalSizeBar.getLayoutParams();
        int fullWidth = 0;

        fullWidth = getWindowManager().getDefaultDisplay().getWidth() * 5 / 13;
        double ratio = Double.parseDouble(created) / Double.parseDouble(original);
        double createdWidth = fullWidth * ratio;
        param = new RelativeLayout.LayoutParams((int) createdWidth, LayoutParams.MATCH_PARENT);

        createdSizeBar.setLayoutParams(param);

    }

    /**
     * Finishes the gallery, compress and convert screens through their static instances, skipping
     * any that is null, so leaving this screen does not return to them.
     */
    public void finishRelatedActivities() {
        if (GalleryActivityNew.instance != null) {
            GalleryActivityNew.instance.finish();
        }

        if (ActivityCompress.instance != null) {
            ActivityCompress.instance.finish();
        }

        if (ActivityConvert.instance != null) {
            ActivityConvert.instance.finish();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.e("progressActivity", "progressshowActivity low memory morgan");
    }

    @Override
    protected void onPause() {
        Log.e("progressActivity", "progressshowActivity onpause morgan");
        super.onPause();
    }

    @Override
    protected void onResume() {
        PrefsHelper.putBoolean(progressShowActivity.this, PrefsHelper.KEY_IN_BACKGROUND, false);
        checkServiceAlive();
        super.onResume();
    }


    /**
     * Looks for the pid saved by findRunningPid among up to 1000 running services and logs whether
     * it is still present. Nothing is checked when the saved pid is 0, and the result is only
     * logged.
     */
    public void checkServiceAlive() {
        boolean status = false;
        Log.e("progressShoActivity", "onresume currentprocessid==" + Applicationclass.currentProcessId);
        if (Applicationclass.currentProcessId != 0) {
            status = true;
            final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            final List<ActivityManager.RunningServiceInfo> services = activityManager
                    .getRunningServices(1000);
            for (int i = 0; i < services.size(); i++) {
                if (Applicationclass.currentProcessId == services.get(i).pid) {
                    status = true;
                    break;
                } else {
                    status = false;
                }

            }


            if (status) {
                Log.e("progressShoActivity", "progress is live");

            } else {
                Log.e("progressShoActivity", "progress is killed by system");
            }
        }
    }


    /**
     * Opens a themed dialog that plays the file at path, with a play/pause button, a seek bar and
     * a close button. The path goes to MediaPlayer.setDataSource as given; the play button passes
     * a file URI string. Preparation is synchronous, the seek bar's maximum becomes the duration
     * in ms, and a preparation failure is only printed.
     */
    public void showAudioDialog(Context context, final String path) {

        final Dialog dialog = new Dialog(context, R.style.myTheme);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout);
        dialog.show();
        // Cancelling the dialog, for example with back, stops and releases the player, ends the
        // seek bar loop, and leaves mediaPlayer null.
        dialog.setOnCancelListener(new OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                try {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        seekHandler.removeCallbacks(seekUpdater);
                        mediaPlayer = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        TextView titleText = dialog.findViewById(R.id.dialog_audio_title);
        ImageView cancel = dialog.findViewById(R.id.dialog_cancel);
        final ImageView play = dialog.findViewById(R.id.dialog_play_pause_btn);

        audioSeekBar = dialog.findViewById(R.id.dialog_audio_midea_seek);


        File file = new File(path);
        if (file.exists()) {
            String name = file.getName();
            titleText.setText(name);
        } else {
            try {
                String name = file.getName();
                titleText.setText(name);
            } catch (Exception e) {
            }
        }
        // A player is rebuilt here after an earlier dialog released it. Only a player built here
        // gets the listener that resets the play icon when playback ends.
        if (
                mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    play.setBackgroundResource(R.drawable.player_play);
                }
            });
        }
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            audioSeekBar.setMax(mediaPlayer.getDuration());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts the 500 ms seek bar loop.
        updateSeekBar();
        // Close dismisses the dialog, releases the player without stopping it first, and then
        // stops the seek loop.
        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    if (seekHandler != null) {
                        seekHandler.removeCallbacks(seekUpdater);
                    }
                }
            }
        });

        audioSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. Changes made by updateSeekBar report fromUser as false, so
                // they never loop back into seekTo.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }
        });

        play.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    // Toggles playback and swaps the icon. A released, unprepared or null player
                    // throws here, and the error is only printed.
                    if (mediaPlayer.isPlaying()) {
                        play.setBackgroundResource(R.drawable.player_play);
                        mediaPlayer.pause();
                    } else {
                        play.setBackgroundResource(R.drawable.player_pause);
                        mediaPlayer.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the seek bar to the current position and schedules itself again in 500 ms. The loop
     * stops once mediaPlayer is null or the position passes the duration.
     */
    public void updateSeekBar() {
        if (mediaPlayer != null) {
            if (mediaPlayer.getCurrentPosition() <= mediaPlayer.getDuration()) {
                audioSeekBar.setProgress(mediaPlayer.getCurrentPosition());
                seekHandler.postDelayed(seekUpdater, 500);

            }
        }
    }

    /**
     * Builds the interstitial with a unit id read the same way as the banner's. Closing an ad
     * starts loading the next one, so a later back press can find one ready.
     */
    private InterstitialAd createInterstitialAd() {
        InterstitialAd ad = new InterstitialAd(this);
        ad.setAdUnitId(AppConfig
                .getPref(this, SecureEnvironment.getString("admob_inter")));
        ad.setAdListener(new AdListener() {
            @Override
            public void b() {

            }

            @Override
            public void onAdClosed() {
                reloadInterstitialAd();
            }

            @Override
            public void onAdLoaded() {

            }
        });
        return ad;
    }

    /**
     * Requests a new interstitial. It runs from onCreate and after each close whether or not ads
     * are approved; showInterstitialAd is where approval is checked.
     */
    private void reloadInterstitialAd() {
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);
    }

    /**
     * Shows the interstitial only when ads are approved and an ad has finished loading; otherwise
     * nothing happens.
     */
    private void showInterstitialAd() {
        if (AppConfig.adsApproved) {
            if (interstitialAd != null) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        }
    }


    /**
     * Fills the result section for the file at the stored output path: thumbnail, name, size in
     * MB, absolute path and extension. It also reads the duration and frame size. Then it wires
     * the thumbnail to open the viewer, the info icon to a details dialog, and the delete icon to
     * a confirmed delete.
     */
    private void showVideoInfo() {
        infoLayout.setVisibility(View.GONE);
        videoFile = new File("" + PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH));
        try {
            videoView.setBackgroundDrawable(new BitmapDrawable(getResources(), ThumbnailUtils.extractThumbnail(ThumbnailUtils.createVideoThumbnail(PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH), Thumbnails.MINI_KIND), 100, 100)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent viewerIntent = new Intent(progressShowActivity.this, ActivityViewVideo.class);
                viewerIntent.putExtra("videofilename", "" + PrefsHelper.getString(progressShowActivity.this, PrefsHelper.KEY_OUTPUT_PATH));
                viewerIntent.putExtra("flag", "video");
                startActivity(viewerIntent);
            }
        });

        nameText.setText(videoFile.getName());
        sizeText = formatFileLength(videoFile);
        sizeTextView.setText(sizeText);
        pathText.setText(videoFile.getAbsolutePath());
        String format = getFileExtension(videoFile.getAbsolutePath());
        formatText.setText(format);

        // This MediaPlayer exists only to read the duration in ms and is released straight away.
        MediaPlayer mp = MediaPlayer.create(progressShowActivity.this, Uri.parse(videoFile.getAbsolutePath()));
        int duration = mp.getDuration();
        mp.release();
        durationText = formatDuration(duration);

        // Reads the frame size from the file's metadata rather than by decoding frames.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoFile.getAbsolutePath());
        // An audio output has no picture, so it has no width or height.
        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        if (width != null) {
            videoWidth = Integer.valueOf(width);
            videoHeight = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        }
        // The catch is required because release is declared to throw the checked IOException.
        try {
            retriever.release();
        } catch (IOException e) {
        }

        // video info
        infoButton.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(progressShowActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.video_info_dialog);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                TextView name = dialog.findViewById(R.id.txtname);
                TextView size = dialog.findViewById(R.id.txtsize);
                TextView format = dialog
                        .findViewById(R.id.txtformat);
                TextView resolution = dialog.findViewById(R.id.txtresolution);
                TextView duration = dialog.findViewById(R.id.txtduration);
                TextView path = dialog.findViewById(R.id.txtpath);

                name.setText(videoFile.getName());
                size.setText(formatFileLength(videoFile.getAbsoluteFile()));
                format.setText(getFileExtension(videoFile.getAbsolutePath()));
                path.setText(videoFile.getAbsolutePath());
                // A width of 0 means no video width was found, so the resolution is left empty.
                resolution.setText(videoWidth > 0 ? videoWidth + "x" + videoHeight : "");
                duration.setText(durationText);

                dialog.show();
            }
        });

        // delete
        deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder alert = new AlertDialog.Builder(progressShowActivity.this);
                alert.setTitle("Delete");
                alert.setMessage("Do you really want to delete this video?");
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // OK deletes the output and opens the welcome screen only if the file
                        // still exists. Otherwise the dialog just closes.
                        if (videoFile.exists()) {
                            videoFile.delete();
                            Intent intent = new Intent(progressShowActivity.this, WelcomeActivity.class);
                            startActivity(intent);
                        }


                    }
                });

                alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // canceled.
                    }
                });

                AlertDialog alertDialog = alert.create();
                alertDialog.show();

            }
        });

    }

    /**
     * URL-encodes the path before asking MimeTypeMap for the extension, so characters such as
     * spaces are escaped first. URLEncoder writes a space as '+', which is replaced with %20. The
     * result is lower-cased, so "Clip 1.MP4" gives "mp4".
     */
    public String getFileExtension(String filepath) {

        String extension = null;
        try {
            filepath = URLEncoder.encode(filepath, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
        }
        extension = MimeTypeMap.getFileExtensionFromUrl(filepath).toLowerCase();
        return extension;
    }

    /**
     * Converts bytes to MB rounded to two decimals. 1,572,864 bytes is exactly 1.5 MB and prints
     * as "1.5 MB"; 1,000,000 bytes is 0.9537 MB and rounds to "0.95 MB".
     */
    private String formatFileLength(File file) {

        double total_mb = file.length() / 1024.0 / 1024.0;

        double sizeMBResult = (double) (Math.round((total_mb) * 100)) / 100;
        return String.valueOf(sizeMBResult) + " MB";

    }

    /**
     * Splits milliseconds into hours, minutes and seconds, each zero-padded to two digits, and
     * drops the leftover ms. For example, 3,725,000 ms gives 01:02:05. Hours are not capped, so
     * very long inputs simply show more hours.
     */
    private String formatDuration(int milliseconds) {
        StringBuffer string = new StringBuffer();

        int hour = milliseconds / (1000 * 60 * 60);
        int min = (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int sec = ((milliseconds % (1000 * 60 * 60)) % (1000 * 60)) / 1000;

        string.append(String.format("%02d", hour)).append(":")
                .append(String.format("%02d", min)).append(":")
                .append(String.format("%02d", sec));
        return string.toString();
    }

}
