/*
 * Screen that lists the videos found under VideoEditors/CompressVideo on external storage and lets
 * the user delete or rename them. loadVideos rescans that folder into FileScanner's shared static
 * list and binds a new list or grid adapter to one GridView, chosen by the view mode kept in
 * AdHelper; the toggle button flips that mode and reloads. Much state sits in static fields
 * (instance, gridView, the adapters, appSettings), so the static helpers work only between
 * onCreate and onDestroy. Delete removes both the MediaStore row and the file. Rename copies to a
 * new name and then deletes the old file. Both ask the media scanner, on a background thread, to
 * rescan the paths they touched.
 */
package com.dorsalia.fragmentexamplenew;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.u.securekeys.SecureEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.AppConfig;
import unnamed.FileScanner;
import unnamed.VideoGridAdapter;
import unnamed.VideoItem;
import unnamed.VideoListAdapter;

import video.art.official.videocompressor.R;

public class ActivityOutputFragmentNew extends AppCompatActivity {
    /**
     * Set in onCreate and cleared in onDestroy; the static helpers use it as the Context for
     * dialogs, the content resolver and the adapters.
     */
    public static ActivityOutputFragmentNew instance;
    public static String outputFolder = "VideoEditors/CompressVideo";
    /**
     * Defaults to 2, but onCreate replaces it with the column_count_outputlist integer resource
     * before the first load.
     */
    public static int columnCount = 2;
    static AdHelper appSettings;
    /**
     * Copied from appSettings on every loadVideos, though the layout choice there reads the mode
     * through a fresh AdHelper lookup.
     */
    static int viewMode = 2;
    static String[] projection = new String[]{"_id", "_data", "_display_name", "_size", "datetaken"};
    static TextView finishText;
    static RelativeLayout finishLayout;
    static LinearLayout emptyView;
    public static GridView gridView;
    public static VideoGridAdapter gridAdapter;
    public static VideoListAdapter listAdapter;
    AdHelper settings;
    ImageButton backButton;
    ImageButton viewToggleButton;
    RelativeLayout finishButton;
    private FrameLayout adContainer;

    /**
     * Static entry point for reloading the list from disk; it simply delegates to loadVideos.
     */
    static void refreshList()
    {
        loadVideos();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_created);

        adContainer = findViewById(R.id.adMobView);
        loadAd();

        columnCount = getResources().getInteger(R.integer.column_count_outputlist);
        setSupportActionBar(findViewById(R.id.toolbar));
        instance = ActivityOutputFragmentNew.this;
        settings = AdHelper.getInstance(this);

        viewToggleButton = findViewById(R.id.btnView);
        backButton = findViewById(R.id.btnBack);
        setupViews();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any stored mode other than 1 or 2 leaves the button's background as the layout set it.
        if (settings.getViewMode() == 1) {
            viewToggleButton.setBackgroundResource(R.drawable.mycreations_list_icon);
        } else if (settings.getViewMode() == 2) {
            viewToggleButton.setBackgroundResource(R.drawable.mycreations_grid_icon);
        }

        // View mode 1 shows a single-column list, 2 shows a grid
        viewToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between modes 1 and 2; with any other stored value only the reload runs.
                if (settings.getViewMode() == 1) {
                    settings.setViewMode(2);
                    viewToggleButton.setBackgroundResource(R.drawable.mycreations_grid_icon);
                } else if (settings.getViewMode() == 2) {
                    settings.setViewMode(1);
                    viewToggleButton.setBackgroundResource(R.drawable.mycreations_list_icon);
                }
                refreshList();
            }
        });


        appSettings = AdHelper.getInstance(getApplicationContext());
        finishButton = findViewById(R.id.btnFinish);
        finishLayout = findViewById(R.id.layoutFinish);
        finishText = findViewById(R.id.textFinish);
        emptyView = findViewById(R.id.emptyView);
        emptyView.setVisibility(View.GONE);
        gridView = findViewById(R.id.gridview12);
        // loadVideos reads appSettings, gridView, instance and columnCount, so all of them must
        // be assigned above this call.
        loadVideos();
    }

    private void loadAd() {
        // Nothing is built while AppConfig.adsApproved is false, so the container keeps whatever
        // the layout put there.
        if(AppConfig.adsApproved) {
            final AdView adView = new AdView(this);
            adView.setAdSize(AdSize.c);
            // The ad unit id comes from AppConfig.getPref, keyed by a value read from
            // SecureEnvironment.
            adView.setAdUnitId(AppConfig.getPref(this,SecureEnvironment.getString("admob_banner")));

            adView.setAdListener(new AdListener() {
                // Puts the banner into its container
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (adContainer != null) {
                        adContainer.removeAllViews();
                    }
                    // The banner view joins the container only here, once the request has loaded.
                    adContainer.addView(adView);
                }
            });

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // This clearing runs right after the request is sent, so any old content is gone
            // before onAdLoaded adds the new banner.
            if (adContainer != null) {
                adContainer.removeAllViews();
            }
        }
    }

    /**
     * Shows an OK/Cancel dialog for path. OK deletes the video, scans the removed path on a new
     * thread and reloads the list. Cancel does nothing. It needs instance to be a live activity.
     */
    public static void confirmDelete(final String path) {
        AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        builder.setTitle("Delete");
        builder.setMessage("Do you really want to delete this video?");


        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deleteVideo(path);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The scan callback is empty; the scan is only there so the media store
                        // catches up with the removed path.
                        MediaScannerConnection.scanFile(instance.getApplicationContext(), new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });

                    }
                }).start();

                refreshList();
            }
        });


        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();

        // show() returns at once, so this reload runs while the dialog is still open, before the
        // user answers.
        loadVideos();
    }

    /**
     * Removes the MediaStore row whose data column equals path, then the file itself if it exists.
     * If either step finds nothing, it does nothing.
     */
    private static void deleteVideo(String path) {
        instance.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.ImageColumns.DATA + "=?", new String[]{path});

        File file = new File(path);

        if (file != null && file.exists()) {
            file.delete();
        }

    }

    /**
     * Builds a rename dialog for path. The extension is appended to the new name, and it picks the
     * audio or video wording of the message.
     */
    public void showRenameDialog(final String path, final String extension) {
        File file = new File(path);
        final String fileName = file.getName();
        final String parentPath = file.getParent();
        AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        final EditText editText = new EditText(instance);
        editText.setPadding(5, 5, 0, 0);
        // Prefills the field with the current name minus its last extension, e.g. clip.v2.mp4
        // gives clip.v2.
        editText.setText(stripExtension(fileName));

        builder.setTitle("Rename");


        if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("aac"))
            builder.setMessage("Enter a new Audio name");
        else
            builder.setMessage("Enter a new Video name");



        LinearLayout layout = new LinearLayout(this);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setOrientation(LinearLayout.VERTICAL);

        params.leftMargin = 10;//left
        params.rightMargin = 10;//right

        editText.setLayoutParams(params);
        /*draw the field without its default background*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            editText.setBackground(null);
        }
        layout.addView(editText);
        TextView line = new TextView(instance);
        line.setBackgroundColor(Color.parseColor("#4fa2f2"));
        line.setHeight(2);
        layout.addView(line);
        builder.setView(layout);
        // Puts the cursor at the length of the trimmed text, which is the end of the prefilled
        // name when it has no trailing spaces.
        editText.setSelection(editText.getText().toString().trim().length());

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // An empty name, one starting with ".", or one holding a "/" (which would point
                // into another folder) is rejected.
                if (editText.getText().toString().equals("") || editText.getText() == null || editText.getText().toString().startsWith(".") || editText.getText().toString().contains("/")) {

                    Toast.makeText(instance, "Pl. Enter Valid name,Special char not allowed", Toast.LENGTH_SHORT).show();
                } else {

                    final String srcFilePath = path;
                    // The new name is the typed text, a dash, the current milliseconds and the
                    // extension, e.g. "holiday", "mp4" and time T give parent/holiday-T.mp4.
                    // Repeating the same text still gives a new path whenever the clock has moved.
                    final String renameToPath = parentPath + "/" + editText.getText() + "-" + System.currentTimeMillis()+"."+ extension;
                    File originalFile = new File(srcFilePath);
                    File newFile = new File(renameToPath);
                    // The copy runs before the delete, so the data is written under the new name
                    // before the original goes away. A failed copy keeps the original and drops
                    // the partial copy.
                    if (!copyFile(originalFile, newFile)) {
                        newFile.delete();
                        Toast.makeText(instance, "Rename failed", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Deleting after the successful copy removes both the old file and its
                    // MediaStore row.
                    deleteVideo(srcFilePath);


                    try {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Both paths are scanned so the media store sees the new file and
                                // drops the old one.
                                MediaScannerConnection.scanFile(instance, new String[]{newFile.getAbsolutePath(), originalFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {

                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {

                                    }
                                });

                            }
                        }).start();

                        refreshList();

                    } catch (Exception e) {

                    }
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();

        // As in confirmDelete, this reload runs as soon as the dialog is shown, not after OK.
        loadVideos();
    }


    /**
     * Copies the whole file through a channel transfer and returns whether all of it was written. A
     * missing source returns false without creating the destination.
     */
    private boolean copyFile(File sourceFile, File destFile) {
        FileChannel source = null;
        FileChannel destination = null;
        try {
            if (!sourceFile.exists()) {
                return false;
            }
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            long copied = 0;
            if (destination != null && source != null) {
                // A single transferFrom call is made; copied holds the bytes it actually moved,
                // which can be fewer than the source size.
                copied = destination.transferFrom(source, 0, source.size());
            }
            // Channels are closed before the length check and again in finally; closing an already
            // closed FileChannel has no effect.
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
            // Success needs the moved count to equal the source length, e.g. a 5000-byte file
            // needs copied == 5000.
            return copied == sourceFile.length();

        } catch (Exception e) {
            // Any exception, such as an unwritable destination folder, gives false, and the caller
            // then deletes the partial destination.
            return false;
        } finally {
            try {
                if (source != null) {
                    source.close();
                }
                if (destination != null) {
                    destination.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cuts at the last dot, so a.tar.gz gives a.tar, and a name without a dot comes back
     * unchanged.
     */
    public static String stripExtension(String name) {
        int pos = name.lastIndexOf(".");
        if (pos != -1)
            return name.substring(0, pos);
        return name;
    }

    /**
     * Closes the screen; it takes a View so that it fits the signature of a click handler.
     */
    public void actFinish(View view) {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, the static helpers must not be called, since they dereference instance. The
        // static views and adapters are let go with it, so they keep no destroyed screen alive.
        instance = null;
        finishText = null;
        finishLayout = null;
        emptyView = null;
        gridView = null;
        gridAdapter = null;
        listAdapter = null;
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    public void setupViews() {
        TextView textView = findViewById(R.id.txt);


    }


    /**
     * Rebuilds the list from disk. It clears FileScanner's shared files list, rescans the folder,
     * wraps each found path in a VideoItem and binds a new adapter to gridView. Both adapter
     * fields are nulled first, so afterwards at most the one for the current mode is set.
     */
    private static void loadVideos() {
        viewMode = appSettings.getViewMode();
        listAdapter = null;
        gridAdapter = null;

        FileScanner.files.clear();
        // This folder path is built here from the external storage root, not from outputFolder.
        FileScanner.scanFolder(new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/VideoEditors/CompressVideo"));
        try {
            ArrayList<VideoItem> videoFiles = new ArrayList<VideoItem>();
            for (int i = 0; i < FileScanner.files.size(); i++) {
                videoFiles.add(new VideoItem(FileScanner.files.get(i).toString(), false, false));
            }
            gridView.setVisibility(View.VISIBLE);
            // Mode 1 uses one column with the list adapter; any other mode uses columnCount
            // columns with the grid adapter.
            if (AdHelper.getInstance(instance).getViewMode() == 1) {
                gridView.setNumColumns(1);
                listAdapter = new VideoListAdapter(instance, 0, videoFiles, false, instance);
                gridView.setAdapter(listAdapter);

            } else {
                gridView.setNumColumns(columnCount);
                gridAdapter = new VideoGridAdapter(instance, 0, videoFiles, false, instance, columnCount);
                gridView.setAdapter(gridAdapter);

            }
        } catch (Exception e) {
            // Any failure while building or binding the adapter is printed and otherwise ignored,
            // so the screen keeps whatever was bound before.
            e.printStackTrace();
        }
    }


}
