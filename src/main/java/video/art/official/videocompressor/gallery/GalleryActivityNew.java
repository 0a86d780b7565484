/*
 * Lets the user pick videos from the device media store, either as folders or as one flat list,
 * record new clips with the camera app, and preview a chosen set of clips in order before starting
 * a merge job or opening the compress screen. The chosen clips live in the static selectedVideos
 * list, which the reorderable grid's adapter is built over, and drag, click, removal and
 * completion handlers all move the shared currentIndex through it. The picker and the player share
 * one screen: Done hides the grid, spinner and camera button and shows playerLayout, and back, the
 * back button or removing the last clip reverses that. A 100 ms handler loop keeps the seek bar
 * and time labels in step with the VideoView; onPause stops it and onResume restarts it. Camera
 * results come back through onActivityResult, which rejects clips under one second and either
 * sends the clip to compression or adds its length to totalDuration.
 */
package video.art.official.videocompressor.gallery;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.u.securekeys.SecureEnvironment;

import draglistview.ui.dynamicgrid.DynamicGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.VideoJobReceiver;
import unnamed.AdHelper;
import unnamed.VideoItem;
import unnamed.PermissionHelper;
import unnamed.PrefsHelper;
import unnamed.VideoListAdapter;
import unnamed.DynamicGridAdapter;
import unnamed.FolderSpinnerAdapter;
import unnamed.SegmentListAdapter;
import unnamed.AppConfig;
import unnamed.VideoFolder;
import unnamed.TimeFormatter;

import video.art.official.videocompressor.R;
import video.art.official.videocompressor.videoutility.ActivityCompress;

/**
 * Implements the seek bar listener so that user drags on the player's seek bar reach
 * onProgressChanged; onCreate registers the activity as that listener.
 */
public class GalleryActivityNew extends Activity implements MediaPlayer.OnPreparedListener, SeekBar.OnSeekBarChangeListener
{

    /**
     * Back handling finishes the activity only when this is 1; onCreate sets it to 2 on every
     * creation, and it is static, so it is shared across instances.
     */
    public static int viewMode = 2;
    /**
     * Static reference to the most recently created activity, assigned in onCreate.
     */
    public static GalleryActivityNew instance = null;
    /**
     * Paths of the chosen clips, rebuilt from selectedVideos in their current order just before
     * the merge job starts; cleared in onCreate.
     */
    public static ArrayList<String> selectedPaths = new ArrayList();
    /**
     * Chosen clips in play and merge order. Drag reorders it in place, removeClipAt shrinks it,
     * and the grid adapter is built over this same list, so changes appear after
     * notifyDataSetChanged. Being static it outlives an activity, so onCreate clears it.
     */
    public static ArrayList<VideoItem> selectedVideos = new ArrayList();
    public SegmentListAdapter segmentAdapter;
    TextView durationText;
    public Button mergeDoneButton;
    /**
     * Panel that starts hidden in onCreate and whose height the size button grows and shrinks by
     * 300 px.
     */
    public RelativeLayout halfView;
    public LinearLayout playerLayout;
    RelativeLayout topLayout;
    AdHelper settings;
    public TextView videoCounter;
    TimeFormatter timeFormatter;
    /**
     * Shared by loadVideos and loadFolderVideos; each closes it after reading, so it is not valid
     * between calls.
     */
    public Cursor cursor;
    public String videoPath;
    public Uri videoUri;
    public Button cameraButton;
    VideoView videoView;
    private Handler handler;
    private SeekBar seekBar;
    private LinearLayout.LayoutParams layoutParams;
    private long currentPosition;
    private InterstitialAd interstitialAd;
    Button playPauseButton;
    public FolderSpinnerAdapter folderAdapter;
    public Button backButton;
    Button viewSizeButton;
    public String capturePath;
    public TextView titleText;
    TextView positionText;
    public File captureDir;
    Button doneButton;
    /**
     * Length in milliseconds of the clip last prepared by playVideoAt, shown in the duration
     * label.
     */
    long videoDuration;
    FrameLayout frameLayout;
    public Spinner gallerySpinner;
    public DynamicGridAdapter dynamicAdapter;
    public DynamicGridView dynamicGrid;
    public GridView gridView;
    public String mode;
    public VideoListAdapter videoAdapter;
    public int pendingIndex = 0;
    public List<String> spinnerItems = new ArrayList();
    /**
     * Running total in milliseconds of clip lengths: recorded clips of at least one second add to
     * it and removeClipAt subtracts. For clips of 4000 and 2500 ms it is 6500; removing the second
     * leaves 4000. It is handed to the merge job.
     */
    public long totalDuration = 0L;
    /**
     * Index into selectedVideos of the clip the player is on; Done starts playback here, and
     * clicks, drags, completion and removals move it.
     */
    public int currentIndex = 0;
    /**
     * Read from an integer resource in onCreate.
     */
    public int columnCount = 2;
    private boolean isReady = false;
    public ArrayList<VideoFolder> folders = new ArrayList();
    /**
     * Player position captured in onPause and sought back to in onResume; 0 until the first pause.
     */
    private int savedPosition = 0;
    /**
     * Each tick refreshes the seek bar and the two time labels only while the video plays. The
     * seek bar's max is set to the duration in milliseconds, so its progress maps directly to a
     * seek position in onProgressChanged.
     */
    Runnable progressUpdaterRunnable =  new Runnable() {
        public void run() {
            if(videoView.isPlaying()) {
                seekBar.setMax(videoView.getDuration());
                seekBar.setProgress(videoView.getCurrentPosition());
                long currentPos = videoView.getCurrentPosition();
                durationText.setText("" + timeFormatter.format(videoView.getDuration()));
                positionText.setText("" + timeFormatter.format(currentPos));
            }

            // Reposting even while paused keeps the loop alive so labels pick up again when
            // playback resumes; only removeCallbacks in onPause stops it.
            GalleryActivityNew.this.handler.postDelayed(this, 100L);
        }
    };
    /**
     * 0 while the panel has its normal height, 1 while it is 300 px taller; the size button flips
     * it.
     */
    int viewSizeState= 0;




    /**
     * Reads bucket id, bucket name and file path for every video, newest first, and keeps one
     * folder entry per distinct VideoFolder. contains() uses VideoFolder.equals to spot repeats,
     * and folders is never cleared here, so later calls add only entries not yet present. When the
     * query returns null the grid is left as it was.
     */
    private void loadVideos() {
        String sortOrder = "datetaken DESC";
        String[] projection = new String[]{MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA};
        this.cursor = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);
        if(this.cursor != null) {
            while(this.cursor.moveToNext()) {
                VideoFolder folder = new VideoFolder(this.cursor.getInt(0), this.cursor.getString(1), this.cursor.getString(2), false);
                if(!this.folders.contains(folder)) {
                    this.folders.add(folder);
                }
            }

            this.cursor.close();
            // Logs the folder count at error level under the tag "count".
            Log.e("count", " " + this.folders.size());
            // Same grid as the gridView field, so showing folders replaces the flat video list in
            // that grid.
            GridView folderGrid = this.findViewById(R.id.gridview12);
            this.videoAdapter = new VideoListAdapter(this, 0, this.folders, true);
            folderGrid.setAdapter(this.videoAdapter);
        }

    }

    /**
     * Sets up the ad, the widgets and every listener, then shows the folder list and clears the
     * segment directory; the listeners must exist before the views they serve are shown.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar so the gallery fills the screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_gallery_new);
        // Loading starts here so an ad may already be loaded when a clip is sent to compression.
        this.interstitialAd = this.createInterstitialAd();
        this.loadInterstitialAd();
        instance = this;
        this.settings = AdHelper.getInstance(this);
        this.columnCount = this.getResources().getInteger(R.integer.column_count_outputlist);
        // Both lists are static and outlive earlier instances, so a new gallery session starts
        // with nothing chosen.
        selectedPaths.clear();
        selectedVideos.clear();
        this.halfView = this.findViewById(R.id.halfview);
        this.videoCounter = findViewById(R.id.tv_videoCounter);
        // The spinner holds two entries, gallery then folder, so index count - 1 used below is the
        // folder entry.
        this.spinnerItems.add(this.getResources().getString(R.string.VideogalleryStirng));
        this.spinnerItems.add(this.getResources().getString(R.string.FolderString));

        this.cameraButton = this.findViewById(R.id.cameraBtn);
        this.mergeDoneButton = this.findViewById(R.id.mergeDoneBtn);
        // Mode from the launching intent's "flag" extra; onActivityResult compares it with
        // "Compressvideo" to choose compression over adding to the merge total.
        this.mode = this.getIntent().getStringExtra("flag");
        this.doneButton = this.findViewById(R.id.doneBtn);
        this.topLayout = this.findViewById(R.id.relative1);
        this.frameLayout = this.findViewById(R.id.framelayout);
        this.uppercaseTitle();
        this.playerLayout = this.findViewById(R.id.player_layout);
        this.timeFormatter = new TimeFormatter();
        this.videoView = this.findViewById(R.id.videoView1);
        this.playPauseButton = this.findViewById(R.id.play_pause);
        this.seekBar = this.findViewById(R.id.mplayer_seekbar);
        this.positionText = this.findViewById(R.id.mplayer_curpos);
        this.durationText = this.findViewById(R.id.mplayer_maxpos);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.viewSizeButton = this.findViewById(R.id.btnViewSizeChange);
        this.viewSizeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // toggle the height of the selected clips panel by 300px
                if (viewSizeState==0){
                    viewSizeState=1;
                    viewSizeButton.setBackgroundResource(R.drawable.thumb_output_segment_bg_doun);
                    LinearLayout.LayoutParams sizeParams = (LinearLayout.LayoutParams) halfView.getLayoutParams();
                    // Grows the panel by 300 px; the next click subtracts 300 again, so a height
                    // of 400 goes to 700 and back to 400.
                    sizeParams.height = sizeParams.height+300;
                    halfView.setLayoutParams(sizeParams);
                } else {
                    viewSizeState=0;
                    viewSizeButton.setBackgroundResource(R.drawable.thumb_output_segment_bg_up);
                    layoutParams = (LinearLayout.LayoutParams) halfView.getLayoutParams();
                    layoutParams.height = layoutParams.height-300;
                    halfView.setLayoutParams(layoutParams);
                }
            }
        });


        this.doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A merge preview needs at least two clips; with fewer, a toast explains and the
                // picker stays.
                if(GalleryActivityNew.selectedVideos.size() >= 2) {
                    // These calls replace the picker with the player.
                    GalleryActivityNew.this.playerLayout.setVisibility(View.VISIBLE);
                    GalleryActivityNew.this.gallerySpinner.setVisibility(View.GONE);
                    GalleryActivityNew.this.gridView.setVisibility(View.GONE);
                    GalleryActivityNew.this.titleText.setText(GalleryActivityNew.this.getResources().getString(R.string.MergeVideo).toUpperCase());
                    GalleryActivityNew.this.doneButton.setVisibility(View.GONE);
                    GalleryActivityNew.this.videoCounter.setVisibility(View.GONE);
                    GalleryActivityNew.this.mergeDoneButton.setVisibility(View.VISIBLE);
                    GalleryActivityNew.this.cameraButton.setVisibility(View.GONE);
                    // Playback starts at currentIndex, which is 0 unless a clip click or drag
                    // changed it.
                    GalleryActivityNew.this.playVideoAt(GalleryActivityNew.selectedVideos.get(GalleryActivityNew.this.currentIndex).getPath(), GalleryActivityNew.this.currentIndex);
                } else {
                    Toast.makeText(GalleryActivityNew.this, GalleryActivityNew.this.getResources().getString(R.string.gallery_merge_video_toast), Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The chosen-clips panel starts hidden and the top bar loses its margins.
        this.halfView.setVisibility(View.GONE);
        LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams)this.topLayout.getLayoutParams();
        topParams.bottomMargin = 0;
        topParams.setMargins(0, 0, 0, 0);
        this.topLayout.setLayoutParams(topParams);

        this.gridView = this.findViewById(R.id.gridview12);
        this.dynamicGrid = this.findViewById(R.id.dynamic_grid);
        this.gallerySpinner = this.findViewById(R.id.gallery_spinner);
        this.titleText = this.findViewById(R.id.txt);
        this.backButton = this.findViewById(R.id.btn);
        viewMode = 2;
        this.folderAdapter = new FolderSpinnerAdapter(this, this.spinnerItems, R.layout.spinner_items);
        this.folderAdapter.setDropDownViewResource(R.layout.speener_new_adapter);
        this.gallerySpinner.setAdapter(this.folderAdapter);
        // Selects the last entry, the folder one, so the gallery opens on the folder list.
        this.gallerySpinner.setSelection(this.folderAdapter.getCount() - 1);
        // The adapter is given the static selectedVideos list itself, so reorders and removals in
        // that list are what the grid shows.
        this.dynamicAdapter = new DynamicGridAdapter(this, selectedVideos, this.getResources().getInteger(R.integer.column_count));
        this.dynamicGrid.setAdapter(this.dynamicAdapter);
        // On drop, leaves edit mode, rebinds the adapter and, when Done is hidden (the player is
        // showing), replays from currentIndex, which the drag listener has moved to the drop slot.
        // The else branch rebuilds the adapter if the field is null.
        this.dynamicGrid.setOnDropListener(new DynamicGridView.OnDropListener() {
            @Override
            public void onActionDrop() {
                GalleryActivityNew.this.dynamicGrid.stopEditMode();
                if(GalleryActivityNew.this.dynamicAdapter != null) {
                    GalleryActivityNew.this.dynamicGrid.setAdapter(GalleryActivityNew.this.dynamicAdapter);
                    GalleryActivityNew.this.dynamicAdapter.notifyDataSetChanged();
                    if(!GalleryActivityNew.this.doneButton.isShown()) {
                        GalleryActivityNew.this.playVideoAt(GalleryActivityNew.selectedVideos.get(GalleryActivityNew.this.currentIndex).getPath(), GalleryActivityNew.this.currentIndex);
                    }
                } else {
                    GalleryActivityNew.this.dynamicAdapter = new DynamicGridAdapter(GalleryActivityNew.this, GalleryActivityNew.selectedVideos, GalleryActivityNew.this.getResources().getInteger(R.integer.column_count));
                    GalleryActivityNew.this.dynamicGrid.setAdapter(GalleryActivityNew.this.dynamicAdapter);
                    GalleryActivityNew.this.dynamicAdapter.notifyDataSetChanged();
                    if(!GalleryActivityNew.this.doneButton.isShown()) {
                        GalleryActivityNew.this.playVideoAt(GalleryActivityNew.selectedVideos.get(GalleryActivityNew.this.currentIndex).getPath(), GalleryActivityNew.this.currentIndex);
                    }
                }

            }
        });
        this.dynamicGrid.setOnDragListener(new DynamicGridView.OnDragListener() {
            @Override
            public void onDragPositionsChanged(int oldPosition, int newPosition) {
                // move the dragged clip one slot at a time to its new position
                if(oldPosition != newPosition) {
                    int position;
                    int previousPosition;
                    int nextPosition;
                    // Adjacent swaps shift the clips between the two slots. With [A,B,C,D],
                    // dragging from 1 to 3 swaps 1 and 2 giving [A,C,B,D], then 2 and 3 giving
                    // [A,C,D,B]. Dragging from 3 to 1 swaps 3 and 2, then 2 and 1, giving
                    // [A,D,B,C].
                    if(oldPosition < newPosition) {
                        for(position = oldPosition; position < newPosition; ++position) {
                            nextPosition = position + 1;
                            Collections.swap(GalleryActivityNew.selectedVideos, position, nextPosition);
                        }
                    } else if(oldPosition > newPosition) {
                        for(position = oldPosition; position > newPosition; --position) {
                            previousPosition = position - 1;
                            Collections.swap(GalleryActivityNew.selectedVideos, position, previousPosition);
                        }
                    }
                }

                // currentIndex follows the dragged clip, so the drop handler replays that clip.
                GalleryActivityNew.this.currentIndex = newPosition;
            }

            @Override
            public void onDragStarted(int position) {
            }
        });
        // Long press puts the grid into drag edit mode at the pressed item; returning true
        // consumes the press so no click follows.
        this.dynamicGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                GalleryActivityNew.this.dynamicGrid.startEditMode(position);
                return true;
            }
        });
        // Plays the clicked clip only while the player is visible; currentIndex is set in any
        // case, so a later Done starts from this clip.
        this.dynamicGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(GalleryActivityNew.this.playerLayout.isShown()) {
                    GalleryActivityNew.this.playVideoAt(GalleryActivityNew.selectedVideos.get(position).getPath(), position);
                }

                GalleryActivityNew.this.currentIndex = position;
                GalleryActivityNew.this.dynamicAdapter.notifyDataSetChanged();
            }
        });
        // Compares the chosen label with the literal "Folder": on a match the folder list loads,
        // for any other label every video loads as one list.
        this.gallerySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(GalleryActivityNew.this.spinnerItems.get(position).equals("Folder")) {
                    GalleryActivityNew.this.loadVideos();
                    GalleryActivityNew.this.gallerySpinner.setVisibility(View.VISIBLE);
                    GalleryActivityNew.this.titleText.setText(GalleryActivityNew.this.getResources().getString(R.string.GalleryText).toUpperCase());
                } else {
                    // The empty folder name and position 0 are passed on to SegmentListAdapter
                    // through showCursorVideos.
                    GalleryActivityNew.this.loadFolderVideos("", 0);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Disables the button for one second to absorb repeat taps; onResume also re-enables it.
        // With two or more clips and permission granted it starts the merge job, otherwise it
        // shows a toast or asks for permission.
        this.mergeDoneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.setClickable(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        view.setClickable(true);
                    }
                }, 1000L);
                if(GalleryActivityNew.selectedVideos.size() < 2) {
                    Toast toast = Toast.makeText(GalleryActivityNew.this, GalleryActivityNew.this.getResources().getString(R.string.gallery_merge_video_toast), Toast.LENGTH_LONG);
                    // Raised 200 px from the bottom edge.
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
                    toast.show();
                } else if(new PermissionHelper().isPermissionGranted(GalleryActivityNew.this)) {
                    // Rebuilt in the on-screen order of selectedVideos, so after a drag the new
                    // order is what is stored.
                    GalleryActivityNew.selectedPaths.clear();

                    for(int index = 0; index < GalleryActivityNew.selectedVideos.size(); ++index) {
                        GalleryActivityNew.selectedPaths.add(GalleryActivityNew.selectedVideos.get(index).getPath());
                    }

                    // The merge total is stored both in a static field and in preferences before
                    // the job starts with a single empty-string argument and the label
                    // "Mergevideo".
                    VideoJobReceiver.elapsedMillis = GalleryActivityNew.this.totalDuration;
                    PrefsHelper.putLong(GalleryActivityNew.this, PrefsHelper.KEY_DURATION, Long.valueOf(GalleryActivityNew.this.totalDuration));
                    VideoJobReceiver mergeJob = new VideoJobReceiver();
                    mergeJob.startJob(new String[]{""}, "Mergevideo", GalleryActivityNew.this);
                } else {
                    (new PermissionHelper()).requestPermission(GalleryActivityNew.this);
                }

            }
        });
        this.cameraButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // On API 23 and later the camera permission is checked at run time and requested
                // with code 12 when missing; earlier versions grant it at install, so the camera
                // opens at once.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(GalleryActivityNew.this.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        GalleryActivityNew.this.launchCamera();
                    } else if(GalleryActivityNew.this.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        GalleryActivityNew.this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 12);
                    }
                } else {
                    GalleryActivityNew.this.launchCamera();
                }

            }
        });
        // Same three cases as onBackPressed: leave the player for the picker, finish when viewMode
        // is 1, or reload the folder list. Unlike onBackPressed, leaving the player here
        // uppercases the title.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if(GalleryActivityNew.this.playerLayout.isShown()) {
                    if(GalleryActivityNew.this.videoView != null) {
                        GalleryActivityNew.this.videoView.stopPlayback();
                    }

                    GalleryActivityNew.this.playerLayout.setVisibility(View.GONE);
                    GalleryActivityNew.this.doneButton.setVisibility(View.VISIBLE);
                    GalleryActivityNew.this.videoCounter.setVisibility(View.VISIBLE);
                    GalleryActivityNew.this.gridView.setVisibility(View.VISIBLE);
                    GalleryActivityNew.this.cameraButton.setVisibility(View.VISIBLE);
                    GalleryActivityNew.this.mergeDoneButton.setVisibility(View.GONE);
                    GalleryActivityNew.this.loadVideos();
                    GalleryActivityNew.this.gallerySpinner.setVisibility(View.VISIBLE);
                    GalleryActivityNew.this.gallerySpinner.setSelection(GalleryActivityNew.this.folderAdapter.getCount() - 1);
                    GalleryActivityNew.this.titleText.setText(GalleryActivityNew.this.getResources().getString(R.string.GalleryText).toUpperCase());
                } else if(GalleryActivityNew.viewMode == 1) {
                    // The activity finishes first and the static selection is cleared after, so
                    // the next session does not inherit it.
                    GalleryActivityNew.this.finish();
                    GalleryActivityNew.selectedVideos.clear();
                } else {
                    GalleryActivityNew.this.loadVideos();
                    GalleryActivityNew.this.gallerySpinner.setVisibility(View.VISIBLE);
                    GalleryActivityNew.this.gallerySpinner.setSelection(GalleryActivityNew.this.folderAdapter.getCount() - 1);
                    GalleryActivityNew.this.titleText.setText(GalleryActivityNew.this.getResources().getString(R.string.GalleryText).toUpperCase());
                }

            }
        });
        // Shows the folders first, then deletes every file in the segment directory.
        this.loadVideos();
        this.clearTempFiles();
    }

    /**
     * Creates the capture directory on external storage if absent (the mkdirs result is not
     * checked) and starts the camera app with a file name that embeds the current millisecond, so
     * each capture gets its own name.
     */
    private void launchCamera() {
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Videditor_CamCapture";
        this.captureDir = new File(dirPath);
        if(!this.captureDir.exists()) {
            this.captureDir.mkdirs();
        }

        this.capturePath = this.captureDir.getAbsolutePath() + "/Vid_Cam" + System.currentTimeMillis() + ".mp4";
        Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The camera app takes the target file as a Uri, as the re-record dialog passes it.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(this.capturePath)));
        // Quality 1 asks the camera app for high quality; the re-record path in
        // showShortVideoDialog does not set it.
        captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // onActivityResult acts on 888 and on the re-record dialog's 2.
        this.startActivityForResult(captureIntent, 888);
    }

    /**
     * Queries every video's path and id, newest first; the folder argument does not filter the
     * query and is only passed on. Any exception, including one from a null cursor, is printed and
     * the grid keeps its previous content.
     */
    private void loadFolderVideos(String folder, int position) {
        try {
            this.cursor = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id"}, null, null, "datetaken DESC");
            this.showCursorVideos(this.cursor, folder, position);
            this.cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Walks every row, skipping paths that end in ".flv" (a case-sensitive test, so ".FLV" is
     * kept), and wraps each path as an unselected VideoItem. The list goes to a SegmentListAdapter
     * together with the static VideoListAdapter.currentFolder. With no rows a toast is shown and
     * the grid is untouched. The caller closes the cursor.
     */
    private void showCursorVideos(Cursor videoCursor, String folder, int position) {
        if(videoCursor.getCount() > 0) {
            ArrayList<VideoItem> videoFiles = new ArrayList();

            for(int row = 0; row < videoCursor.getCount(); ++row) {
                videoCursor.moveToPosition(row);
                int columnIndex = videoCursor.getColumnIndex("_data");
                if(!videoCursor.getString(columnIndex).toString().endsWith(".flv")) {
                    videoFiles.add(new VideoItem(videoCursor.getString(columnIndex).toString(), false));
                }
            }

            this.segmentAdapter = new SegmentListAdapter(this, 0, videoFiles, false, VideoListAdapter.currentFolder, folder, position);
            this.gridView.setAdapter(this.segmentAdapter);
        } else {
            Toast.makeText(this, this.getResources().getString(R.string.gallery_no_video_toast), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Acts on successful and cancelled results with request code 888 (a capture) or 2 (a capture
     * again from the short-video dialog); other codes fall through without action.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        long duration;
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
            switch(requestCode) {
                case 2:
                case 888:
                    // A cancel gets its own toast; a RESULT_OK without a returned Uri counts as a
                    // failed recording. Either way nothing else happens.
                    if(resultCode == RESULT_CANCELED || data == null || data.getData() == null) {
                        if(resultCode == RESULT_CANCELED) {
                            Toast.makeText(this, this.getResources().getString(R.string.gallery_recording_cancle), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(this, this.getResources().getString(R.string.gallery_recording_failed), Toast.LENGTH_LONG).show();
                        }
                        break;
                    }

                    // The returned content Uri is turned into a file path through the media store
                    // so MediaMetadataRetriever can read it.
                    this.videoPath = this.getPathFromUri(data.getData());
                    Log.i("jj", "onActivityResult: " + this.mode);

                    try {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(this.videoPath);
                        // The duration tag is milliseconds as text. An unreadable file or a
                        // missing tag throws and leaves duration at 0, which counts as too short.
                        duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                        retriever.release();
                    } catch (Exception e) {
                        duration = 0L;
                    }
                    // Under 1000 ms offers a re-record. For example, 800 ms opens the dialog; 5000
                    // ms in mode "Compressvideo" opens the compress screen with that path; 5000 ms
                    // in another non-empty mode adds 5000 to totalDuration.
                    if(duration < 1000L) {
                        this.showShortVideoDialog();
                    } else if(this.mode.equals("Compressvideo")) {
                        Intent compressIntent = new Intent(this, ActivityCompress.class);
                        compressIntent.putExtra("videouri", this.videoPath);
                        this.startActivity(compressIntent);
                        // The ad is shown after the compress screen is started, and only if one is
                        // loaded and ads are approved.
                        this.showInterstitialAd();
                    } else if(!this.mode.equals("")) {
                        // Only a clip long enough and not sent to compression counts toward the
                        // merge total.
                        this.totalDuration += duration;
                    }
            }
        }

    }

    /**
     * Reads the "_data" column for the Uri and returns the first row's value, or null when the
     * query has no rows.
     */
    public String getPathFromUri(Uri uri) {
        Cursor pathCursor = this.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        String path = pathCursor.moveToFirst()?pathCursor.getString(pathCursor.getColumnIndexOrThrow("_data")):null;
        pathCursor.close();
        return path;
    }

    /**
     * Non-cancelable, so the user must answer Yes or No. Yes builds a fresh timestamped file in
     * the capture directory, keeps its Uri in videoUri and starts the camera with request code 2,
     * whose result returns to onActivityResult under the same checks. No just closes the dialog.
     */
    public void showShortVideoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Info");
        builder.setMessage("Pl.Record another video. Video should be more than 1 second.");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Videditor_CamCapture";
                GalleryActivityNew.this.captureDir = new File(dirPath);
                if(!GalleryActivityNew.this.captureDir.exists()) {
                    GalleryActivityNew.this.captureDir.mkdirs();
                }

                GalleryActivityNew.this.capturePath = GalleryActivityNew.this.captureDir.getAbsolutePath() + "/Vid_Cam" + System.currentTimeMillis() + ".mp4";
                File captureFile = new File(GalleryActivityNew.this.capturePath);
                Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                GalleryActivityNew.this.videoUri = Uri.fromFile(captureFile);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, GalleryActivityNew.this.videoUri);
                GalleryActivityNew.this.startActivityForResult(captureIntent, 2);
                dialogInterface.cancel();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setIcon(R.drawable.info);
        dialog.show();
    }

    /**
     * While the player shows, stops it and restores the picker with the folder list selected. In
     * viewMode 1 the static selection is cleared before the default back action closes the
     * activity. Otherwise the folder list is reloaded and selected again.
     */
    public void onBackPressed() {
        if(this.playerLayout.isShown()) {
            if(this.videoView != null) {
                this.videoView.stopPlayback();
            }

            this.playerLayout.setVisibility(View.GONE);
            this.gridView.setVisibility(View.VISIBLE);
            this.cameraButton.setVisibility(View.VISIBLE);
            this.mergeDoneButton.setVisibility(View.GONE);
            this.doneButton.setVisibility(View.VISIBLE);
            this.videoCounter.setVisibility(View.VISIBLE);
            // loadVideos keeps existing entries and adds only new folders, so returning here does
            // not duplicate them.
            this.loadVideos();
            this.gallerySpinner.setVisibility(View.VISIBLE);
            this.gallerySpinner.setSelection(this.folderAdapter.getCount() - 1);
            this.titleText.setText(this.getResources().getString(R.string.GalleryText));
        } else if(viewMode == 1) {
            selectedVideos.clear();
            super.onBackPressed();
        } else {
            this.loadVideos();
            this.gallerySpinner.setVisibility(View.VISIBLE);
            this.gallerySpinner.setSelection(this.folderAdapter.getCount() - 1);
            this.titleText.setText(this.getResources().getString(R.string.GalleryText).toUpperCase());
        }

    }

    /**
     * Records index as currentIndex, loads path and starts it, then wires prepare, error,
     * play/pause, tap and completion handlers and starts the progress loop. The two branches
     * differ in that a clip already playing is stopped first, and that branch seeks to 300 ms a
     * second time outside the try.
     */
    public void playVideoAt(String path, int index) {
        this.currentIndex = index;
        if(this.videoView != null && this.videoView.isPlaying()) {
            this.videoView.stopPlayback();
            this.videoView.setVideoPath(path);
            this.videoView.setVisibility(View.GONE);
            this.videoView.start();

            this.playPauseButton.setBackgroundResource(R.drawable.thumb_trim_pause);
            this.videoView.setVisibility(View.VISIBLE);
            this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer player) {
                    // Once prepared, the real duration is known; the label is set from it and
                    // playback jumps to 300 ms, so each clip starts 0.3 s in.
                    GalleryActivityNew.this.videoDuration = player.getDuration();
                    GalleryActivityNew.this.durationText.setText("" + GalleryActivityNew.this.timeFormatter.format(GalleryActivityNew.this.videoDuration));

                    try {
                        GalleryActivityNew.this.videoView.seekTo(300);
                    } catch (Exception e) {
                        ;
                    }

                    GalleryActivityNew.this.videoView.seekTo(300);
                }
            });
            // Returning true marks the error as handled, so VideoView does not show its own error
            // dialog; playback is stopped instead.
            this.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer player, int what, int extra) {
                    GalleryActivityNew.this.videoView.pause();
                    GalleryActivityNew.this.videoView.stopPlayback();
                    return true;
                }
            });
            // Read straight after setVideoPath, before preparation ends, so these first values are
            // provisional; onPrepared and the progress loop replace them.
            this.currentPosition = this.videoView.getCurrentPosition();
            this.durationText.setText("" + this.timeFormatter.format(this.videoView.getDuration()));
            this.positionText.setText("" + this.timeFormatter.format(this.currentPosition));
            this.playPauseButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if(GalleryActivityNew.this.videoView.isPlaying()) {
                        GalleryActivityNew.this.playPauseButton.setBackgroundResource(R.drawable.thumb_trim_play);
                        GalleryActivityNew.this.videoView.pause();
                    } else {
                        GalleryActivityNew.this.playPauseButton.setBackgroundResource(R.drawable.thumb_trim_pause);
                        GalleryActivityNew.this.videoView.start();
                    }

                }
            });
            this.frameLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if(GalleryActivityNew.this.videoView.isPlaying()) {
                        GalleryActivityNew.this.playPauseButton.setBackgroundResource(R.drawable.thumb_trim_play);
                        GalleryActivityNew.this.videoView.pause();
                    } else {
                        GalleryActivityNew.this.playPauseButton.setBackgroundResource(R.drawable.thumb_trim_pause);
                        GalleryActivityNew.this.videoView.start();
                    }
                }
            });
            // With three clips, finishing index 1 advances to index 2 and plays it; finishing
            // index 2 only switches the button to the play icon.
            this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer player) {
                    // play the next selected clip until the last one has finished
                    if(GalleryActivityNew.selectedVideos.size() - 1 == GalleryActivityNew.this.currentIndex) {
                        GalleryActivityNew.this.playPauseButton.setBackgroundResource(R.drawable.thumb_trim_play);
                    } else {
                        // Advanced before the grid refresh and before the next path is read, so
                        // both use the new index.
                        GalleryActivityNew.this.currentIndex++;
                        if(GalleryActivityNew.this.dynamicAdapter != null) {
                            GalleryActivityNew.this.dynamicGrid.setAdapter(GalleryActivityNew.this.dynamicAdapter);
                            GalleryActivityNew.this.dynamicAdapter.notifyDataSetChanged();
                        } else {
                            GalleryActivityNew.this.dynamicAdapter = new DynamicGridAdapter(GalleryActivityNew.this, GalleryActivityNew.selectedVideos, GalleryActivityNew.this.getResources().getInteger(R.integer.column_count));
                            GalleryActivityNew.this.dynamicGrid.setAdapter(GalleryActivityNew.this.dynamicAdapter);
                            GalleryActivityNew.this.dynamicAdapter.notifyDataSetChanged();
                        }

                        GalleryActivityNew.this.videoView.stopPlayback();
                        // The next path comes from the shared list, so a reorder made during
                        // playback changes which clip follows.
                        GalleryActivityNew.this.videoView.setVideoPath(GalleryActivityNew.selectedVideos.get(GalleryActivityNew.this.currentIndex).getPath());
                        GalleryActivityNew.this.videoView.setVisibility(View.GONE);
                        GalleryActivityNew.this.videoView.start();

                        GalleryActivityNew.this.playPauseButton.setBackgroundResource(R.drawable.thumb_trim_pause);
                        GalleryActivityNew.this.videoView.setVisibility(View.VISIBLE);
                    }

                }
            });
            this.startProgressUpdates();
        } else {
            this.videoView.setVideoPath(path);
            this.videoView.setVisibility(View.GONE);
            this.videoView.start();

            this.playPauseButton.setBackgroundResource(R.drawable.thumb_trim_pause);
            this.videoView.setVisibility(View.VISIBLE);
            this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer player) {
                    GalleryActivityNew.this.videoDuration = player.getDuration();
                    GalleryActivityNew.this.durationText.setText("" + GalleryActivityNew.this.timeFormatter.format(GalleryActivityNew.this.videoDuration));

                    try {
                        GalleryActivityNew.this.videoView.seekTo(300);
                    } catch (Exception e) {
                        ;
                    }

                }
            });
            this.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer player, int what, int extra) {
                    GalleryActivityNew.this.videoView.pause();
                    GalleryActivityNew.this.videoView.stopPlayback();
                    return true;
                }
            });
            long position = this.videoView.getCurrentPosition();
            this.durationText.setText("" + this.timeFormatter.format(this.videoView.getDuration()));
            this.positionText.setText("" + this.timeFormatter.format(position));
            this.playPauseButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if(GalleryActivityNew.this.videoView.isPlaying()) {
                        GalleryActivityNew.this.playPauseButton.setBackgroundResource(R.drawable.thumb_trim_play);
                        GalleryActivityNew.this.videoView.pause();
                    } else {
                        GalleryActivityNew.this.playPauseButton.setBackgroundResource(R.drawable.thumb_trim_pause);
                        GalleryActivityNew.this.videoView.start();
                    }

                }
            });
            this.frameLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if(GalleryActivityNew.this.videoView.isPlaying()) {
                        GalleryActivityNew.this.playPauseButton.setBackgroundResource(R.drawable.thumb_trim_play);
                        GalleryActivityNew.this.videoView.pause();
                    } else {
                        GalleryActivityNew.this.playPauseButton.setBackgroundResource(R.drawable.thumb_trim_pause);
                        GalleryActivityNew.this.videoView.start();
                    }

                }
            });
            this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer player) {
                    // play the next selected clip until the last one has finished
                    if(GalleryActivityNew.selectedVideos.size() - 1 == GalleryActivityNew.this.currentIndex) {
                        GalleryActivityNew.this.playPauseButton.setBackgroundResource(R.drawable.thumb_trim_play);
                    } else {
                        GalleryActivityNew.this.currentIndex++;
                        if(GalleryActivityNew.this.dynamicAdapter != null) {
                            GalleryActivityNew.this.dynamicGrid.setAdapter(GalleryActivityNew.this.dynamicAdapter);
                            GalleryActivityNew.this.dynamicAdapter.notifyDataSetChanged();
                        } else {
                            GalleryActivityNew.this.dynamicAdapter = new DynamicGridAdapter(GalleryActivityNew.this, GalleryActivityNew.selectedVideos, GalleryActivityNew.this.getResources().getInteger(R.integer.column_count));
                            GalleryActivityNew.this.dynamicGrid.setAdapter(GalleryActivityNew.this.dynamicAdapter);
                            GalleryActivityNew.this.dynamicAdapter.notifyDataSetChanged();
                        }

                        GalleryActivityNew.this.videoView.stopPlayback();
                        GalleryActivityNew.this.videoView.setVideoPath(GalleryActivityNew.selectedVideos.get(GalleryActivityNew.this.currentIndex).getPath());
                        GalleryActivityNew.this.videoView.setVisibility(View.GONE);
                        GalleryActivityNew.this.videoView.start();

                        GalleryActivityNew.this.playPauseButton.setBackgroundResource(R.drawable.thumb_trim_pause);
                        GalleryActivityNew.this.videoView.setVisibility(View.VISIBLE);
                    }

                }
            });
            this.startProgressUpdates();
        }

    }

    /**
     * Creates a Handler on the calling thread's looper, replacing the field, and schedules the
     * first tick after 100 ms; the runnable then keeps itself going.
     */
    public void startProgressUpdates() {
        this.handler = new Handler();
        this.handler.postDelayed(this.progressUpdaterRunnable, 100L);
    }

    public void onPrepared(MediaPlayer player) {
    }

    /**
     * Only drags by the user seek; the progress loop's own setProgress arrives with fromUser
     * false, so it does not feed back into seekTo. Progress is taken as milliseconds because max
     * is the duration.
     */
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if(fromUser) {
            this.seekBar.setMax(this.videoView.getDuration());
            this.videoView.seekTo(this.seekBar.getProgress());
        }

    }

    public void onStartTrackingTouch(SeekBar bar) {
    }

    public void onStopTrackingTouch(SeekBar bar) {
    }

    /**
     * Saves the position, pauses and stops the progress loop; any exception is ignored so pausing
     * cannot fail.
     */
    protected void onPause() {
        super.onPause();

        try {
            if(this.videoView != null) {
                this.playPauseButton.setBackgroundResource(R.drawable.thumb_trim_play);
                this.savedPosition = this.videoView.getCurrentPosition();
                this.videoView.pause();
                if(this.handler != null) {
                    this.handler.removeCallbacks(this.progressUpdaterRunnable);
                }
            }
        } catch (Exception e) {
            ;
        }

    }

    /**
     * Re-enables the merge button in case the one-second lock was still on when the job screen
     * opened. Seeks to the saved position (0 on first start) and restarts the progress loop; it
     * does not resume playback.
     */
    protected void onResume() {
        super.onResume();

        try {
            if(this.mergeDoneButton != null) {
                this.mergeDoneButton.setClickable(true);
            }

            if(this.videoView != null) {
                this.videoView.seekTo(this.savedPosition);
                this.startProgressUpdates();
            }
        } catch (Exception e) {
            ;
        }

    }

    /**
     * Removes the clip, subtracts its length read from the file (a read failure leaves the total
     * unchanged), rebuilds the grid adapter and fixes currentIndex. With four clips and
     * currentIndex 2: removing 0 gives 1, the same clip; removing 2 keeps 2, now the clip that
     * followed. With three clips and currentIndex 2, removing 2 leaves size 2, and the check below
     * resets the index to 0.
     */
    public void removeClipAt(int position) {
        VideoItem removed = selectedVideos.remove(position);

        try {
            // subtract the removed clip's length from the total duration
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(removed.getPath());
            long clipDuration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            retriever.release();
            this.totalDuration -= clipDuration;
        } catch (Exception e) {
            ;
        }

        this.dynamicAdapter = null;
        this.dynamicAdapter = new DynamicGridAdapter(this, selectedVideos, this.getResources().getInteger(R.integer.column_count));
        this.dynamicGrid.setAdapter(this.dynamicAdapter);
        // Counter text is a quote, the count and " Clip", such as '2 Clip.
        this.videoCounter.setText("\'" + selectedVideos.size() + " Clip");
        this.dynamicAdapter.notifyDataSetChanged();
        if(this.currentIndex <= selectedVideos.size()) {
            if(position < this.currentIndex) {
                --this.currentIndex;
            } else if(position == this.currentIndex && position > selectedVideos.size()) {
                this.currentIndex = 0;
            }

            if(this.currentIndex <= 0) {
                this.currentIndex = 0;
            }
        } else {
            this.currentIndex = 0;
        }

        // Any index past the end after the removal wraps to the first clip.
        if(this.currentIndex >= selectedVideos.size()) {
            this.currentIndex = 0;
        }

        // Replays only when the player is showing (Done hidden) and a clip remains at
        // currentIndex.
        if(!this.doneButton.isShown() && this.currentIndex < selectedVideos.size()) {
            this.playVideoAt(selectedVideos.get(this.currentIndex).getPath(), this.currentIndex);
        }

        // Removing the last clip while the player shows returns to the picker exactly as the back
        // button does.
        if(selectedVideos.size() <= 0 && this.playerLayout.isShown()) {
            if(this.videoView != null) {
                this.videoView.stopPlayback();
            }

            this.playerLayout.setVisibility(View.GONE);
            this.doneButton.setVisibility(View.VISIBLE);
            this.videoCounter.setVisibility(View.VISIBLE);
            this.gridView.setVisibility(View.VISIBLE);
            this.cameraButton.setVisibility(View.VISIBLE);
            this.mergeDoneButton.setVisibility(View.GONE);
            this.loadVideos();
            this.gallerySpinner.setVisibility(View.VISIBLE);
            this.gallerySpinner.setSelection(this.folderAdapter.getCount() - 1);
            this.titleText.setText(this.getResources().getString(R.string.GalleryText).toUpperCase());
        }

    }

    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Deletes each entry directly inside the hidden ".videoseg" directory on external storage. It
     * does not recurse, so a non-empty subdirectory stays, and failed deletes are ignored.
     */
    public void clearTempFiles() {
        File segmentDir = new File(Environment.getExternalStorageDirectory() + "/.videoseg");
        if(segmentDir.isDirectory()) {
            String[] fileNames = segmentDir.list();

            for(int index = 0; index < fileNames.length; ++index) {
                (new File(segmentDir, fileNames[index])).delete();
            }
        }

    }

    /**
     * Uppercases the layout's starting title; onCreate calls it before any other code changes the
     * title.
     */
    public void uppercaseTitle() {
        TextView title = this.findViewById(R.id.txt);
        title.setText(title.getText().toString().toUpperCase());
    }

    /**
     * The ad unit id comes from AppConfig.getPref, keyed by a string from SecureEnvironment.
     * Closing an ad starts loading the next one, so another may be ready for a later compression.
     */
    private InterstitialAd createInterstitialAd() {
        InterstitialAd adLoader = new InterstitialAd(this);
        adLoader.setAdUnitId(AppConfig.getPref(this, SecureEnvironment.getString("admob_inter")));
        adLoader.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                GalleryActivityNew.this.loadInterstitialAd();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });
        return adLoader;
    }

    /**
     * Starts an asynchronous load; isLoaded stays false until it completes.
     */
    private void loadInterstitialAd() {
        this.interstitialAd.loadAd((new AdRequest.Builder()).build());
    }

    /**
     * Does nothing unless ads are approved, the ad exists and has finished loading, so the
     * compress flow never waits on an ad.
     */
    private void showInterstitialAd() {
        if(AppConfig.adsApproved && this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }

    }


}
