/*
 * Runs the app's home screen: it wires the menu buttons to the gallery, output, share, store and
 * privacy screens, and can show an interstitial ad after a navigation. On creation it asks for
 * storage permissions and cleans up after any job flagged as running. That cleanup kills matching
 * worker service processes, deletes the recorded output file and empties the job log. It also
 * copies a raw resource to a fixed file path. A horizontal list of apps is filled from AppConfig,
 * either freshly loaded through AppListLoader (whose callback stores the result) or parsed from a
 * stored JSON string when there is no network. Ad approval and ad unit ids are kept in static
 * AppConfig state and preferences shared with the rest of the app.
 */
package video.art.official.videocompressor.other_class.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsalia.fragmentexamplenew.ActivityOutputFragmentNew;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.u.securekeys.SecureEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.VideoJobReceiver;
import unnamed.AdHelper;
import unnamed.PrefsHelper;
import unnamed.AppListAdapter;
import unnamed.AppItem;
import unnamed.AppListLoader;
import unnamed.AppConfig;
import unnamed.SplashHelper;

import video.art.official.videocompressor.R;
import video.art.official.videocompressor.activity.progressShowActivity;
import video.art.official.videocompressor.gallery.GalleryActivityNew;
import video.art.official.videocompressor.other_class.util.NetworkReceiver;

public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener, AppListLoader.AppListListener {
    private RecyclerView appListView;
    private LinearLayout startButton, creationButton, shareButton, moreButton, convertButton, mergeButton;
    private ImageView privacyPolicyImage, adImage;
    private TextView appNameText;
    private AppListAdapter appListAdapter;
    private InterstitialAd interstitialAd;
    AdHelper settings;
    private AppListLoader appListLoader;
    private SplashHelper splashHelper;
    Animation shakeAnimation;
    /**
     * Set in onCreate and used as the Context by the static scanMediaFile, so scanning only works
     * once an instance has been created.
     */
    public static WelcomeActivity instance;


    private NetworkReceiver networkReceiver;
    private Uri shareUri;


    /**
     * Builds the path under the external storage root's MergedVideos folder, creating the folder
     * first if needed; the mkdirs result is not checked, so the returned path may point into a
     * folder that could not be made.
     */
    public static String getBlankAudioPath() {

        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/MergedVideos");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath() + "/blank.mp3";
    }

    /**
     * Static mode value written by the gallery-bound buttons in onClick (3 for compress, 4 for
     * convert, 0 for merge and creations) and left for other screens to read.
     */
    public static int launchFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        appListLoader = new AppListLoader();
        splashHelper = SplashHelper.getInstance(this);

        // initViews must run before setupRecyclerView, because it is what assigns appListView.
        initViews();
        setupRecyclerView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) requestStoragePermissions();
        // instance is assigned before killRunningProcesses can run below, because that path calls
        // scanMediaFile, which uses instance as its Context.
        instance = this;
        settings = AdHelper.getInstance(this);
        shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        // Kill leftover worker processes if a job was flagged as running within the last 12 hours
        if (PrefsHelper.getBoolean(this, PrefsHelper.KEY_JOB_RUNNING)) {
            // 12 hours is 12 * 60 * 60 * 1000 = 43,200,000 ms; a job whose stored start time is at
            // least that far in the past is only unflagged, and nothing is killed.
            if (System.currentTimeMillis() < PrefsHelper.getLong(this, PrefsHelper.KEY_JOB_START_TIME) + (12 * 60 * 60 * 1000)) {
                killRunningProcesses();
            }
        }
        // The flags are reset whether or not anything was killed, so the next launch does not
        // repeat the cleanup for the same job.
        PrefsHelper.putBoolean(this, PrefsHelper.KEY_JOB_RUNNING, false);
        PrefsHelper.putLong(this, PrefsHelper.KEY_JOB_START_TIME, 0L);

        // On a first run without storage permission this write can fail;
        // onRequestPermissionsResult calls it again once both permissions are granted.
        copyBlankAudio();
    }

    private void killRunningProcesses() {
        try {
            // Setting the shared error flag and zeroing the progress value lets whatever reads
            // them treat the interrupted job as failed.
            VideoJobReceiver.hasError = true;
            progressShowActivity.progressValue = 0;
        } catch (Exception e) {
        }
        int trimPid = 0;
        int mergePid = 0;
        int conandcomPid = 0;
        int mp3Pid = 0;
        int gifPid = 0;
        int effectPid = 0;
        int textPid = 0;
        int speedPid = 0;
        int audioPid = 0;
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Each pid stays 0 unless a running service's process name contains its substring; if
        // several services match one substring, the last one in the list wins.
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(1000);
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).process.contains("videospeedservice1")) {
                speedPid = services.get(i).pid;
            }
            if (services.get(i).process.contains("trimvideoservice2")) {
                trimPid = services.get(i).pid;
            }
            if (services.get(i).process.contains("videotomp3service3")) {
                mp3Pid = services.get(i).pid;
            }
            if (services.get(i).process.contains("videotomergeservice4")) {
                mergePid = services.get(i).pid;
            }

            if (services.get(i).process.contains("ApplyGifService2")) {
                gifPid = services.get(i).pid;
            }
            if (services.get(i).process.contains("ApplyEffectService2")) {
                effectPid = services.get(i).pid;
            }
            if (services.get(i).process.contains("ApplyTextService")) {
                textPid = services.get(i).pid;
            }
            if (services.get(i).process.contains("conandcom")) {
                Log.e("running process inside", "abcdef" + services.get(i).process + "====and pid=" + services.get(i).pid);
                conandcomPid = services.get(i).pid;

            }
            if (services.get(i).process.contains("add_audio_with_video_process")) {
                audioPid = services.get(i).pid;

            }
        }
        try {
            // The interrupted job's output path comes from preferences; the half-written file is
            // deleted and the path rescanned so the media index reflects the deletion. Any
            // failure, such as a missing path, is swallowed so the kills below still run.
            File file = new File(PrefsHelper.getString(this, PrefsHelper.KEY_OUTPUT_PATH));
            if (file.exists()) {
                file.delete();
            }
            scanMediaFile(PrefsHelper.getString(this, PrefsHelper.KEY_OUTPUT_PATH));

        } catch (Exception e) {
        }

        // Every pid is passed to killProcess, including those left at 0 because no matching
        // service was found.
        android.os.Process.killProcess(speedPid);
        android.os.Process.killProcess(trimPid);
        android.os.Process.killProcess(mp3Pid);
        android.os.Process.killProcess(mergePid);
        android.os.Process.killProcess(gifPid);
        android.os.Process.killProcess(effectPid);
        android.os.Process.killProcess(textPid);
        android.os.Process.killProcess(conandcomPid);
        android.os.Process.killProcess(audioPid);
        clearLogFile();
    }

    /**
     * Opening a PrintWriter on a File truncates it to zero length (and creates it if absent), so
     * the job log ends up empty; printing "" adds nothing.
     */
    public void clearLogFile() {
        try {
            PrintWriter writer = new PrintWriter(new File(VideoJobReceiver.getVideoEditorsFilePath()));
            writer.print("");
            writer.close();
        } catch (Exception e) {

        }
    }

    // Copies the raw ffmpeg resource to the blank audio path
    public boolean copyBlankAudio() {
        // Returns false if reading the resource fails or if writing the target file fails; only a
        // completed write and close returns true.
        boolean copied = false;
        InputStream inputStream = getBaseContext().getResources().openRawResource(R.raw.ffmpeg);
        byte[] buffer = null;
        try {

            // The buffer is sized from available() and filled with a single read, so the whole
            // resource is held in memory before anything is written.
            int size = inputStream.available();
            buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();

        } catch (IOException e) {
            return copied;
        }
        try {
            // Writing to getBlankAudioPath overwrites any existing file there, which is why
            // repeated calls from onCreate and the permission callback are harmless.
            FileOutputStream fos = new FileOutputStream(getBlankAudioPath());
            fos.write(buffer);
            fos.flush();
            fos.close();
            copied = true;
        } catch (FileNotFoundException e) {

        } catch (IOException e) {

        }
        return copied;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.e("Low_Memory", "WelcomeActivity low memory jordan");
    }

    /**
     * Static so other classes can trigger a rescan; the path is trimmed first, and a null path or
     * missing instance ends in the empty catch rather than propagating.
     */
    public static void scanMediaFile(String path) {
        try {
            MediaScannerConnection.scanFile(instance,
                    new String[]{path.trim()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {

                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Only permissions not yet granted go into the request; if both are already granted, no dialog
     * appears and onRequestPermissionsResult is not called.
     */
    private void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final List<String> permissionsList = new ArrayList<>();
            final List<String> permissionsNeeded = new ArrayList<>();
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write Storage");
            if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");

            if (permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_PERMISSIONS);
            }
        }
    }

    /**
     * Adds a missing permission to the list and returns false when it is missing and no rationale
     * should be shown; it returns true when the permission is granted or a rationale is due. The
     * list is filled either way.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }

    private static final int REQUEST_CODE_ASK_PERMISSIONS = 124;

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {

            case REQUEST_CODE_ASK_PERMISSIONS: {
                // Both storage permissions default to granted, so one left out of the request
                // because it was already held still counts as granted. Example: only READ
                // requested and denied gives READ=denied, WRITE=granted, so the activity finishes.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                // If either storage permission is denied, the screen closes after the toast. Once
                // both are granted, the blank audio that onCreate could not yet write is copied.
                if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                        finish();
                    }
                } else {
                    copyBlankAudio();
                }

            }
            break;

            default:
                // The READ request sent by the share button uses code 3, so it lands here; after
                // granting, the user has to tap share again.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void initViews() {
        appNameText = findViewById(R.id.txt_appname);
        // The font asset is loaded by file name; a missing asset makes createFromAsset throw and
        // onCreate fail.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Bboken_heart.ttf");
        appNameText.setTypeface(typeface);
        appListView = findViewById(R.id.rvApplist);

        startButton = findViewById(R.id.ll_start);
        startButton.setOnClickListener(this);

        creationButton = findViewById(R.id.ll_creation);
        creationButton.setOnClickListener(this);

        shareButton = findViewById(R.id.ll_share);
        shareButton.setOnClickListener(this);

        moreButton = findViewById(R.id.ll_more);
        moreButton.setOnClickListener(this);

        convertButton = findViewById(R.id.ll_convert);
        convertButton.setOnClickListener(this);

        mergeButton = findViewById(R.id.ll_merge);
        mergeButton.setOnClickListener(this);

        privacyPolicyImage = findViewById(R.id.iv_privacypolicy);
        privacyPolicyImage.setOnClickListener(this);

        adImage = findViewById(R.id.iv_ad);
        adImage.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each navigation starts the next screen first and then tries the interstitial, which
        // shows over it only when an ad is approved and already loaded.
        switch (view.getId()) {
            case R.id.iv_privacypolicy:
                intent = new Intent(this, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_start:
                intent = new Intent(this, GalleryActivityNew.class);
                intent.putExtra("flag", "Compressvideo");
                launchFlag = 3;
                startActivity(intent);
                showInterstitialAd();
                break;

            case R.id.ll_convert:
                intent = new Intent(this, GalleryActivityNew.class);
                intent.putExtra("flag", "Convertvideo");
                launchFlag = 4;
                startActivity(intent);
                showInterstitialAd();
                break;

            case R.id.ll_merge:
                intent = new Intent(this, GalleryActivityNew.class);
                intent.putExtra("flag", "Mergevideo");
                launchFlag = 0;
                startActivity(intent);
                showInterstitialAd();
                break;

            case R.id.ll_creation:
                launchFlag = 0;
                intent = new Intent(this, ActivityOutputFragmentNew.class);
                startActivity(intent);
                showInterstitialAd();
                break;

            case R.id.ll_share:
                // Below API 23 permissions are granted at install, so sharing goes ahead directly;
                // otherwise READ_EXTERNAL_STORAGE is requested with code 3 if it is missing.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    shareApp();

                } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    shareApp();
                } else {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                    }
                }
                break;

            case R.id.ll_more:
                // accountUrl is only set from the stored JSON or other AppConfig code, so a null
                // value is reported the same way as having no connection.
                if (AppConfig.isNetworkAvailable(this) && AppConfig.accountUrl != null) {
                    openPlayStore();
                } else {
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_ad:
                showInterstitialAd();
                break;

        }
    }

    private void shareApp() {
        // The launcher icon is written as image.png in the external cache, overwriting the
        // previous copy, so the share always attaches a fresh image; the quality value 100 is
        // ignored for PNG.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);
        File file = new File(getExternalCacheDir() + "/" + "image" + ".png");

        try {
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            // A failure writing the image is rethrown unchecked, so it propagates out of onClick
            // instead of being reported to the user.
            throw new RuntimeException(e);
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");

        String urlToShare = "https://play.google.com/store/apps/details?id=" + getPackageName();
        shareIntent.putExtra(Intent.EXTRA_TEXT, urlToShare);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the file goes out as a content URI through FileProvider; the authority
            // string must match the provider declared in the manifest, or getUriForFile throws.
            shareUri = FileProvider.getUriForFile(this, "video.art.official.videocompressor.provider", file);
        } else {
            shareUri = Uri.fromFile(file);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }

    private void openPlayStore() {
        Uri uri = Uri.parse(AppConfig.accountUrl);
        Intent playStore = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(playStore);
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed activity can open the account URL.
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    private void setupRecyclerView() {
        appListView.setHasFixedSize(true);
        // With a span count of 1 and horizontal orientation, the grid acts as a single row that
        // scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        appListView.setLayoutManager(gridLayoutManager);
    }


    /**
     * Public and with no caller in this class; it is likely called from NetworkReceiver, which
     * gets this activity in onResume. Online, it builds and loads a new interstitial, shows any
     * cached list, then requests the main list, and requests the extra list only if appList is
     * still empty at that point. Offline, it falls back to the stored JSON.
     */
    public void refreshContent() {
        if (AppConfig.isNetworkAvailable(this)) {
            interstitialAd = createInterstitialAd();
            loadInterstitialAd();
            if (AppConfig.appList.size() > 0) {
                showAppList(AppConfig.appList);
            }
            loadAppList(false);
            if (AppConfig.appList.size() <= 0) {
                loadAppList(true);
            }
        } else {
            loadSplashJson();
        }
    }

    private void showAppList(ArrayList<AppItem> appList) {
        appListView.setVisibility(View.VISIBLE);
        // A new adapter replaces the old one on each call, so the latest list always wins.
        appListAdapter = new AppListAdapter(this, appList);
        appListView.setAdapter(appListAdapter);
    }

    private void loadAppList(boolean isExtra) {
        if (isExtra) {
            appListLoader.load(this, true);
        } else {
            appListLoader.load(this, false);
        }
    }

    private void loadSplashJson() {
        // Reads the JSON saved in preferences under splash_json; an empty or missing value leaves
        // the current AppConfig state and list unchanged.
        String splashString = AppConfig.getPref(this, "splash_json");
        if (!TextUtils.isEmpty(splashString)) {
            try {
                JSONObject jsonObject = new JSONObject(splashString);
                // getJSONObject and getString throw JSONException when a key is missing rather
                // than returning null, so a missing field skips everything after it, including the
                // app list.
                JSONObject appData = jsonObject.getJSONObject("app_data");
                if (appData != null) {
                    AppConfig.privacyUrl = appData.getString(SecureEnvironment.getString("privacy"));
                    AppConfig.accountUrl = appData.getString(SecureEnvironment.getString("account"));
                    // Ads are approved only when the approve field is exactly "1"; any other value
                    // clears the flag, and showInterstitialAd then never shows an ad.
                    if (appData.getString(SecureEnvironment.getString("approve")) != null &&
                            !appData.getString(SecureEnvironment.getString("approve")).equals("") &&
                            appData.getString(SecureEnvironment.getString("approve")).equals("1")) {
                        AppConfig.adsApproved = true;
                    } else {
                        AppConfig.adsApproved = false;
                    }
                    // The ad unit ids are copied into preferences under the same key names, where
                    // createInterstitialAd reads the interstitial one.
                    AppConfig.putPref(this, SecureEnvironment.getString("fb_banner"), appData.getString(SecureEnvironment.getString("fb_banner")));
                    AppConfig.putPref(this, SecureEnvironment.getString("fb_inter"), appData.getString(SecureEnvironment.getString("fb_inter")));
                    AppConfig.putPref(this, SecureEnvironment.getString("fb_native"), appData.getString(SecureEnvironment.getString("fb_native")));
                    AppConfig.putPref(this, SecureEnvironment.getString("admob_inter"), appData.getString(SecureEnvironment.getString("admob_inter")));
                    AppConfig.putPref(this, SecureEnvironment.getString("admob_native"), appData.getString(SecureEnvironment.getString("admob_native")));
                    AppConfig.putPref(this, SecureEnvironment.getString("admob_banner"), appData.getString(SecureEnvironment.getString("admob_banner")));
                    AppConfig.putPref(this, SecureEnvironment.getString("admob_video"), appData.getString(SecureEnvironment.getString("admob_video")));
                }
                JSONArray appList = jsonObject.getJSONArray("app_list");
                if (appList.length() != 0) {
                    showAppList(appListLoader.parse(appList));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is created and registered on every resume and unregistered in onPause,
        // keeping registration paired with the visible lifecycle.
        networkReceiver = new NetworkReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, FinishActivity.class);
        // Request code 101 pairs with onActivityResult: the home screen closes only when
        // FinishActivity returns RESULT_OK, and any other result keeps it open.
        startActivityForResult(intent, 101);
        showInterstitialAd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onAppListLoaded(ArrayList<AppItem> appItems, boolean isExtra) {
        if (isExtra) {
            if (appItems != null) {
                AppConfig.extraAppList = appItems;
            } else {
                AppConfig.extraAppList = new ArrayList<>();
            }
        } else {
            if (appItems != null) {
                AppConfig.appList = appItems;
            } else {
                AppConfig.appList = new ArrayList<>();
            }
            showAppList(AppConfig.appList);
        }
    }

    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from the preference written by loadSplashJson or by other AppConfig
        // code; it is read when the ad is created, so later changes need a new ad.
        interstitialAd.setAdUnitId(AppConfig.getPref(this, SecureEnvironment.getString("admob_inter")));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                // Reloading on close keeps a fresh ad ready, so the next showInterstitialAd call
                // can show one without waiting for refreshContent.
                loadInterstitialAd();
            }
        });
        return interstitialAd;
    }

    private void loadInterstitialAd() {
        // Loads into the field, not into a local, so refreshContent must assign
        // createInterstitialAd's result to the field before calling this.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void showInterstitialAd() {
        // The field stays null until refreshContent runs with a network, so before that, and
        // offline, every show request does nothing.
        if (AppConfig.adsApproved && interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
