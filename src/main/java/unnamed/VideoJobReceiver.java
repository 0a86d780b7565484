/*
 * Starts video-editing jobs and handles their results. startJob resets the shared static status,
 * kills the processes of any matching running editing services and dispatches on a flag to a
 * starter method. Each starter packs its arguments into an Intent for one service, most also open
 * the progress screen, and each job stores its input and output paths in PrefsHelper. onReceive
 * then handles the first result broadcast after startJob, reading the output path back from prefs
 * through the static context that startJob set, so startJob must run first in the same process.
 * The path helpers build folders on external storage, and on pre-KitKat devices they use secondary
 * storage when it has at least 150,000,000 bytes free.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.dorsalia.ffmpeg.services.ApplyEffectService;
import com.dorsalia.ffmpeg.services.ApplyGifService;
import com.dorsalia.ffmpeg.services.ApplyTextService;
import com.dorsalia.ffmpeg.services.ChangeSpeedSlowFast;
import com.dorsalia.ffmpeg.services.MergeVideoService;
import com.dorsalia.ffmpeg.services.TrimVideoService;
import com.dorsalia.ffmpeg.services.VideoToMp3Service;
import com.dorsalia.ffmpeg.services.ser.TrimSegments;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import video.art.official.videocompressor.R;
import video.art.official.videocompressor.activity.progressShowActivity;
import video.art.official.videocompressor.gallery.GalleryActivityNew;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class VideoJobReceiver extends BroadcastReceiver {
    /**
     * Set to true by onReceive on both success and failure, and cleared by the constructor and by
     * startJob.
     */
    public static boolean isFinished = false;
    public static boolean isRunning = false;
    /**
     * Flag of the latest startJob call, stored before the job is dispatched.
     */
    public static String currentFlag;
    private String videoPath;
    private String startTimeText;
    private String endTimeText;
    private String mergeOutputPath;
    public static long elapsedMillis;
    public static String outputExtension = "mp4";
    public static boolean hasError = false;
    /**
     * Counts result broadcasts since the last startJob; onReceive acts only while it is 0, so a
     * second broadcast for the same job is ignored.
     */
    static int received = 0;
    /**
     * Static and set only by startJob; onReceive and scanMediaFile use it rather than the Context
     * passed to onReceive.
     */
    private static Context context;
    String mp3VideoPath;
    /**
     * Start and end of the trimwithblankaudio range in milliseconds; startTrimSegments sends them
     * raw next to the formatted times.
     */
    long sttime;
    long endt;
    /**
     * Process ids found by startJob. Each stays 0 when no process matched, and otherwise keeps the
     * value from any earlier startJob call on this instance.
     */
    int speedPid = 0;
    /**
     * Saved by the videoTomp3 branch so the dialog's click listeners can start the job after
     * startJob has returned.
     */
    String mp3StartMs;
    String mp3EndMs;
    String outpath;
    String audioCodecFlag = "mp3";
    int count = 0;
    String trimInputPath = "";
    /**
     * Accumulated "file '...'" lines for the merge list file; mergeVideos clears it before
     * building.
     */
    public String inputText = "";
    int trimPid = 0;
    int mp3Pid = 0;
    int mergePid = 0;
    int gifPid = 0;
    int effectPid = 0;
    int service1Pid = 0;
    int service3Pid = 0;
    int textPid = 0;
    int pid10 = 0;
    int pid11 = 0;
    AdHelper settings;
    /**
     * Length in milliseconds of the trimwithblankaudio range (endt - sttime), and 0 for every
     * other flag.
     */
    public static long selectedDuration = 0;
    public boolean isWaiting = false;

    /**
     * Creating any instance clears the shared isFinished flag, even before startJob is called.
     */
    public VideoJobReceiver() {
        isFinished = false;
    }

    /**
     * The layout of arr depends on flag: trimvideo takes 5 entries, filter 7, effect 6,
     * textonvideo 4, videoTomp3 3, videospeed 3, trimwithblankaudio 5, and Mergevideo none because
     * it reads the gallery selection. An unknown flag only resets state and kills processes, and
     * no job starts. Too few entries for a flag throw ArrayIndexOutOfBoundsException.
     */
    public void startJob(String[] arr, String flag, Context context1) {

        received = 0;
        isRunning = false;
        isFinished = false;
        isWaiting = false;
        selectedDuration = 0;
        this.context = context1;
        try {
            // Makes sure vidEditors.txt exists. A failure is only printed, and the job still
            // starts.
            createOutputFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Matching is by substring of the process name, so one process can set several ids. For
        // example, a process named "app:videospeedservice1" contains "service1" too, so it sets
        // both speedPid and service1Pid. "videotomp3service3" likewise sets service3Pid. When
        // several processes match, the later entry in the list wins.
        ActivityManager manager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(1000);
        for (int i = 0; i < runningServices.size(); i++) {
            if (runningServices.get(i).process.contains("videospeedservice1")) {
                speedPid = runningServices.get(i).pid;
            }
            if (runningServices.get(i).process.contains("trimvideoservice2")) {
                trimPid = runningServices.get(i).pid;
            }
            if (runningServices.get(i).process.contains("videotomp3service3")) {
                mp3Pid = runningServices.get(i).pid;
            }
            if (runningServices.get(i).process.contains("videotomergeservice4")) {
                mergePid = runningServices.get(i).pid;
            }
            if (runningServices.get(i).process.contains("ApplyGifService2")) {
                gifPid = runningServices.get(i).pid;
            }
            if (runningServices.get(i).process.contains("ApplyEffectService2")) {
                effectPid = runningServices.get(i).pid;
            }
            if (runningServices.get(i).process.contains("service1")) {
                service1Pid = runningServices.get(i).pid;
            }
            if (runningServices.get(i).process.contains("service3")) {
                service3Pid = runningServices.get(i).pid;
            }
            if (runningServices.get(i).process.contains("ApplyTextService")) {
                textPid = runningServices.get(i).pid;
            }
        }
        // Kills every process found above before the new job starts, so that a new service start
        // is not served by a process left over from an older job.
        android.os.Process.killProcess(speedPid);
        android.os.Process.killProcess(trimPid);
        android.os.Process.killProcess(mp3Pid);
        android.os.Process.killProcess(mergePid);
        android.os.Process.killProcess(gifPid);
        android.os.Process.killProcess(effectPid);
        android.os.Process.killProcess(service1Pid);
        android.os.Process.killProcess(service3Pid);
        android.os.Process.killProcess(textPid);
        settings = AdHelper.getInstance(context);
        isRunning = false;
        settings.setState(1);
        currentFlag = flag;
        // Progress from any earlier job is cleared before the new job is dispatched.
        progressShowActivity.progressValue = 0;
        if (flag.equals("trimvideo")) {
            startTrim(arr[0], arr[1], arr[2], arr[3], arr[4]);
        } else if (flag.equals("filter")) {
            startFilter(arr[0], arr[1], arr[2], arr[3], arr[4], arr[5], arr[6]);
        } else if (flag.equals("effect")) {
            videoPath = arr[0];
            startTimeText = arr[1];
            endTimeText = arr[2];
            String effectOutPath = arr[3];
            String effectName = arr[4];
            String previewVal = arr[5];
            startEffect(videoPath, startTimeText, endTimeText, effectOutPath, effectName, previewVal);
        } else if (flag.equals("textonvideo")) {
            startTextOverlay(arr[0], arr[1], arr[2], arr[3]);
        } else if (flag.equals("videoTomp3")) {
            // arr holds the video path, the start in milliseconds and the end in milliseconds.
            videoPath = arr[0];
            startTimeText = arr[1];
            endTimeText = arr[2];
            String audiocodecFlag = "mp3";
            try {
                FFmpegMediaMetadataRetriever mediaMetadataRetriever = new FFmpegMediaMetadataRetriever();
                mediaMetadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_AUDIO_CODEC);
                mediaMetadataRetriever.setDataSource(videoPath.toString());
                audiocodecFlag = mediaMetadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_AUDIO_CODEC);
                mediaMetadataRetriever.release();
            } catch (LinkageError | IllegalArgumentException e) {
            }
            // A null codec leads to the no-audio toast below, and no job starts. If the native
            // library fails to load, or the retriever cannot open the path, the default "mp3"
            // stays. Codecs other than aac, m4a and mp3 are turned into an MP3 job.
            if (audiocodecFlag != null) {
                if (!audiocodecFlag.equals("aac") && !audiocodecFlag.equals("m4a") && !audiocodecFlag.equals("mp3")) {
                    audiocodecFlag = "mp3";
                }

                // An mp3 codec starts the job at once. aac and m4a instead show a two-button
                // choice between keeping the source codec and converting to MP3.
                if (audiocodecFlag.equals("mp3")) {
                    startVideoToMp3(videoPath, startTimeText, endTimeText, buildMp3OutputPath("mp3"), audiocodecFlag);
                } else {
                    // The listeners below run after startJob returns, so they read these fields
                    // rather than locals. A later videoTomp3 call on the same instance overwrites
                    // them before an earlier dialog is clicked.
                    this.mp3VideoPath = videoPath;
                    this.mp3StartMs = startTimeText;
                    this.mp3EndMs = endTimeText;
                    this.audioCodecFlag = audiocodecFlag;

                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_trim_options);
                    // The dialog is widened to full screen width with a transparent background,
                    // and the attributes are applied after show().
                    WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                    wmlp.copyFrom(dialog.getWindow().getAttributes());
                    wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    dialog.getWindow().setBackgroundDrawableResource(
                            android.R.color.transparent);

                    dialog.show();
                    dialog.getWindow().setAttributes(wmlp);


                    Button buttonRec = dialog.findViewById(R.id.trimSelected);
                    Button buttonOther = dialog.findViewById(R.id.trimNonSelected);

                    // For example, an "aac" codec gives the label "AAC(Recommended)".
                    buttonRec.setText((audiocodecFlag.toUpperCase()) + "(Recommended)");
                    buttonRec.setTextColor(Color.parseColor("#4fa2f2"));
                    buttonOther.setText("MP3");

                    buttonRec.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The file extension follows the codec, so aac writes
                            // .../VideoEditors/VideoTomp3/VideoEditor<millis>.aac.
                            outpath = buildMp3OutputPath(audioCodecFlag);
                            startVideoToMp3(mp3VideoPath, mp3StartMs, mp3EndMs, outpath, audioCodecFlag);
                            dialog.dismiss();
                        }
                    });

                    buttonOther.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The MP3 choice overrides the detected codec, both in this field and
                            // in the output extension.
                            audioCodecFlag = "mp3";
                            outpath = buildMp3OutputPath(audioCodecFlag);
                            startVideoToMp3(mp3VideoPath, mp3StartMs, mp3EndMs, outpath, audioCodecFlag);
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.no_audio_toast), Toast.LENGTH_LONG).show();
            }
        } else if (flag.equals("videospeed")) {
            // arr holds the video path, the speed as a string and the output path.
            String videouri = arr[0];
            String speed = arr[1];
            String outputPath = arr[2];
            startSpeedChange(videouri, speed, outputPath);
        } else if (flag.equals("Mergevideo")) {
            mergeVideos();
        } else if (flag.equals("trimwithblankaudio")) {
            // For example, arr[0]="5000" and arr[1]="65000" give selectedDuration 60000. The
            // service then gets mintime "00:00:05" and maxtime "00:01:00", which is a length and
            // not an end time.
            String st = arr[0];
            String et = arr[1];
            String totalDuration = arr[2];
            sttime = Long.parseLong(st);
            endt = Long.parseLong(et);
            selectedDuration = endt - sttime;
            String inputPath = arr[3];
            String position = arr[4];
            trimInputPath = inputPath;
            startTrimSegments(formatDuration(sttime), formatDuration(endt - sttime), totalDuration, inputPath, position);
        }
    }


    public void mergeVideos() {
        // The same list object from the gallery is read here and passed to the service as the path
        // extra.
        ArrayList<String> allPathStringList = GalleryActivityNew.selectedPaths;
        ArrayList<String> videosInputList = allPathStringList;
        boolean isAllSame = false;
        // The list file is built anew for each merge.
        inputText = "";
        int length = allPathStringList.size();
        List<Integer> listH = new ArrayList<>();
        List<Integer> listW = new ArrayList<>();
        // One retriever is reused for every clip and released after the loop.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        for (int index = 0; index < length; index++) {
            Bitmap thumb = null;
            try {
                retriever.setDataSource(allPathStringList.get(index).toString());
                thumb = retriever.getFrameAtTime();
            } catch (RuntimeException e) {
            }
            // A clip that cannot be opened or has no decodable frame gets a size of its own
            // (-1 - index), which no other clip has.
            listH.add(thumb != null ? thumb.getHeight() : -1 - index);
            listW.add(thumb != null ? thumb.getWidth() : -1 - index);
            // Each pass appends one "file 'path'" line and rewrites the whole list file, so after
            // the loop videos.txt holds every input in selection order.
            inputText = inputText + "file '" + allPathStringList.get(index).toString() + "'\n";
            writeTextFile(inputText);
            // Sizes come from a frame of each input, and isAllSame holds only while every pair so
            // far matches. With a single input isAllSame stays false and the "diffrent" path is
            // taken. An empty selection makes get(0) below throw.
            if (index != 0) {
                // Trace for sizes 1920x1080, 1920x1080, 1280x720: at index 1 the pair matches and
                // isAllSame becomes true. At index 2 it differs and isAllSame becomes false, so
                // the clips are merged on the "diffrent" path. Once false, the flag cannot turn
                // true again, because only index 1 can set it without it already being true.
                if (listH.get(index - 1).equals(listH.get(index)) && listW.get(index - 1).equals(listW.get(index))) {
                    isAllSame = index == 1 || isAllSame;
                } else {
                    isAllSame = false;
                }
            }
        }
        try {
            retriever.release();
        } catch (IOException e) {
        }
        // Clips of one size are sent with flag "txt" together with the path of the videos.txt
        // list. Mixed sizes are sent with flag "diffrent" and only the path list.
        if (isAllSame) {
            Intent i = new Intent(context, MergeVideoService.class);
            i.putExtra("flag", "txt");
            String outpath = buildMergeOutputPath("mp4");
            i.putExtra("outpuPath", outpath);
            i.putExtra("inputTextUri", getVideosListPath());
            i.putStringArrayListExtra("allPathStringList", videosInputList);
            context.startService(i);
            Intent progressIntent = new Intent(context, progressShowActivity.class);
            progressIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            progressIntent.putExtra("flag", "Mergevideo");
            context.startActivity(progressIntent);
            // The first selected clip is recorded as the input path, and onReceive later reads the
            // output path recorded here.
            PrefsHelper.putString(context, PrefsHelper.KEY_INPUT_PATH, allPathStringList.get(0));
            PrefsHelper.putString(context, PrefsHelper.KEY_OUTPUT_PATH, outpath);
        } else {
            Intent i = new Intent(context, MergeVideoService.class);
            i.putExtra("flag", "diffrent");
            mergeOutputPath = buildMergeOutputPath("mp4");
            i.putExtra("outpuPath", mergeOutputPath);
            i.putStringArrayListExtra("allPathStringList", videosInputList);
            context.startService(i);
            Intent progressIntent = new Intent(context, progressShowActivity.class);
            progressIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            progressIntent.putExtra("flag", "Mergevideo");
            context.startActivity(progressIntent);
            PrefsHelper.putString(context, PrefsHelper.KEY_INPUT_PATH, allPathStringList.get(0));
            PrefsHelper.putString(context, PrefsHelper.KEY_OUTPUT_PATH, mergeOutputPath);
            // The "diffrent" request carries no list-file path, so videos.txt is emptied right
            // after that service is started.
            try {
                PrintWriter pw = new PrintWriter(new File(getVideosListPath()));
                pw.print("");
                pw.close();
            } catch (Exception er) {
            }
        }
    }


    @Override
    public void onReceive(Context context1, Intent intent) {
        // Services report through the "success" extra. Only the value "success" counts as success,
        // and any other value takes the failure branch.
        String message = intent.getStringExtra("success");
        // Only the first broadcast after startJob is handled. received is reset only by startJob.
        if (received == 0) {
            received++;
            if (message.equals("success")) {
                isFinished = true;
                // Both outcomes empty videos.txt and vidEditors.txt through clearTempFiles.
                clearTempFiles();

                // The output path is handed to the media scanner three times (i = 0, 1, 2). If a
                // call throws, onReceive returns early and the segment dialog is left open.
                for (int i = 0; i <= 2; i++) {
                    try {
                        scanMediaFile(PrefsHelper.getString(context, PrefsHelper.KEY_OUTPUT_PATH));
                    } catch (Exception err) {
                        return;
                    }
                }
                if (SegmentListAdapter.dialog != null) {
                    SegmentListAdapter.dialog.dismiss();
                }
            } else {
                // On failure the progress screen is closed if it is open, and the partial output
                // file recorded in prefs is deleted when it exists.
                Toast.makeText(context1, context1.getResources().getString(R.string.video_failed_toast), Toast.LENGTH_SHORT).show();
                if (progressShowActivity.instance != null)
                    progressShowActivity.instance.finish();
                isFinished = true;
                clearTempFiles();
                try {
                    File outputFile = new File(PrefsHelper.getString(context, PrefsHelper.KEY_OUTPUT_PATH));
                    if (outputFile.exists()) {
                        outputFile.delete();
                    }
                } catch (Exception err) {
                }
            }
        }
    }

    /**
     * startMs and endMs are millisecond strings. The "endTime" extra is the length of the range
     * and not its end: startMs "2000" with endMs "9500" sends "00:00:02" and "00:00:07". A
     * previewVal that is not an integer throws NumberFormatException before the service starts.
     */
    public void startEffect(String videouri, String startMs, String endMs, String outpath, String effectName, String previewVal) {
        int flag = Integer.parseInt(previewVal);
        long st = Long.parseLong(startMs);
        String startTime = formatDuration(st);
        String endTime = formatDuration(Long.parseLong(endMs) - st);
        Intent i = new Intent(context, ApplyEffectService.class);
        i.putExtra("videoUri", videouri);
        i.putExtra("startTime", startTime);
        i.putExtra("endTime", endTime);
        i.putExtra("outputPath", outpath);
        i.putExtra("effectName", effectName);
        i.putExtra("previewVal", flag);
        context.startService(i);
        // previewVal 0 runs the job without the progress screen and 1 runs it with the screen. Any other
        // value starts the service but stores no paths in prefs, so onReceive works with the
        // previous job's output path.
        if (flag == 0) {
            PrefsHelper.putString(context, PrefsHelper.KEY_OUTPUT_PATH, outpath);
            PrefsHelper.putString(context, PrefsHelper.KEY_INPUT_PATH, videouri);
        } else if (flag == 1) {
            Intent progressIntent = new Intent(context, progressShowActivity.class);
            progressIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            progressIntent.putExtra("flag", "effect");
            context.startActivity(progressIntent);
            PrefsHelper.putString(context, PrefsHelper.KEY_OUTPUT_PATH, outpath);
            PrefsHelper.putString(context, PrefsHelper.KEY_INPUT_PATH, videouri);
        }
    }

    /**
     * Each TextItem is sent as one string of eight "##"-separated fields in this order: text, x,
     * y, size, color, start time, end time and font. The times sent alongside are the start and
     * the length, as in startEffect.
     */
    public void startTextOverlay(String videouri, String startMs, String endMs, String outpath) {
        long st = Long.parseLong(startMs);
        String startTime = formatDuration(st);
        String endTime = formatDuration(Long.parseLong(endMs) - st);
        List<TextItem> allPathStringList = TextItem.items;
        List<String> videosInputList = new ArrayList<>();
        int length = allPathStringList.size();
        for (int index = 0; index < length; index++) {
            videosInputList.add(allPathStringList.get(index).getText() + "##" + allPathStringList.get(index).getX() + "##" + allPathStringList.get(index).getY() + "##" + allPathStringList.get(index).getSize() + "##" + allPathStringList.get(index).getColor() + "##" + allPathStringList.get(index).getStartTime() + "##" + allPathStringList.get(index).getEndTime() + "##" + allPathStringList.get(index).getFont());
        }
        Intent i = new Intent(context, ApplyTextService.class);
        i.putExtra("videoUri", videouri);
        i.putExtra("startTime", startTime);
        i.putExtra("endTime", endTime);
        // The cast holds because videosInputList is built as an ArrayList above.
        i.putStringArrayListExtra("allPathStringList", (ArrayList<String>) videosInputList);
        i.putExtra("outputPath", outpath);
        context.startService(i);
        Intent progressIntent = new Intent(context, progressShowActivity.class);
        progressIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        progressIntent.putExtra("flag", "textonvideo");
        context.startActivity(progressIntent);
        PrefsHelper.putString(context, PrefsHelper.KEY_OUTPUT_PATH, outpath);
        PrefsHelper.putString(context, PrefsHelper.KEY_INPUT_PATH, videouri);
    }

    /**
     * Each EffectItem is sent as one string of eight "##"-separated fields: name, x, y, width,
     * height, start time, end time and rotation. The GIF name, effect name and speed string are
     * passed as separate extras, the speed under the key "spdVal".
     */
    public void startFilter(String videouri, String startMs, String endMs, String outpath, String gifName, String effectName, String speedValue) {
        long st = Long.parseLong(startMs);
        String startTime = formatDuration(st);
        String endTime = formatDuration(Long.parseLong(endMs) - st);
        List<EffectItem> allPathStringList = EffectItem.items;
        List<String> videosInputList = new ArrayList<>();
        int length = allPathStringList.size();
        for (int index = 0; index < length; index++) {
            videosInputList.add(allPathStringList.get(index).getName() + "##" + allPathStringList.get(index).getX() + "##" + allPathStringList.get(index).getY() + "##" + allPathStringList.get(index).getWidth() + "##" + allPathStringList.get(index).getHeight() + "##" + allPathStringList.get(index).getStartTime() + "##" + allPathStringList.get(index).getEndTime() + "##" + allPathStringList.get(index).getRotation());
        }
        Intent i = new Intent(context, ApplyGifService.class);
        i.putExtra("videoUri", videouri);
        i.putExtra("startTime", startTime);
        i.putExtra("endTime", endTime);
        i.putStringArrayListExtra("allPathStringList", (ArrayList<String>) videosInputList);
        i.putExtra("outputPath", outpath);
        i.putExtra("gifName", gifName);
        i.putExtra("effectName", effectName);
        i.putExtra("spdVal", speedValue);
        context.startService(i);
        Intent progressIntent = new Intent(context, progressShowActivity.class);
        progressIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        progressIntent.putExtra("flag", "filter");
        context.startActivity(progressIntent);
        PrefsHelper.putString(context, PrefsHelper.KEY_OUTPUT_PATH, outpath);
        PrefsHelper.putString(context, PrefsHelper.KEY_INPUT_PATH, videouri);
    }

    /**
     * Besides the formatted start and length, the raw start and end in milliseconds are sent as
     * long extras. selectFlag is passed through unchanged.
     */
    public void startTrim(String videouri, String startMs, String endMs, String outpath, String selectFlag) {
        long st = Long.parseLong(startMs);
        String startTime = formatDuration(st);
        long et = Long.parseLong(endMs);
        String endTime = formatDuration(et - st);
        Intent i = new Intent(context, TrimVideoService.class);
        i.putExtra("videoUri", videouri);
        i.putExtra("startTime", startTime);
        i.putExtra("endTime", endTime);
        i.putExtra("outputPath", outpath);
        i.putExtra("stNonSelected", st);
        i.putExtra("etNonSelected", et);
        i.putExtra("selectFlag", selectFlag);
        context.startService(i);
        Intent progressIntent = new Intent(context, progressShowActivity.class);
        progressIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        progressIntent.putExtra("flag", "Fragment_TrimVideo");
        context.startActivity(progressIntent);
        PrefsHelper.putString(context, PrefsHelper.KEY_OUTPUT_PATH, outpath);
        PrefsHelper.putString(context, PrefsHelper.KEY_INPUT_PATH, videouri);
    }

    /**
     * No time range is sent, so the whole video is processed at the given speed string.
     */
    public void startSpeedChange(String videouri, String speed, String outpath) {
        Intent i = new Intent(context, ChangeSpeedSlowFast.class);
        i.putExtra("videoUri", videouri);
        i.putExtra("speed", speed);
        i.putExtra("ouputpath", outpath);
        context.startService(i);
        Intent progressIntent = new Intent(context, progressShowActivity.class);
        progressIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        progressIntent.putExtra("flag", "videospeed");
        context.startActivity(progressIntent);
        PrefsHelper.putString(context, PrefsHelper.KEY_OUTPUT_PATH, outpath);
        PrefsHelper.putString(context, PrefsHelper.KEY_INPUT_PATH, videouri);
    }

    /**
     * The codec decides nothing here. The caller has already chosen outputPath with a matching
     * extension, and the codec is forwarded as the "audiocodec" extra.
     */
    public void startVideoToMp3(String videouri, String startMs, String endMs, String outputPath, String audiocodecFlag) {
        long st = Long.parseLong(startMs);
        String startTime = formatDuration(st);
        String endTime = formatDuration(Long.parseLong(endMs) - st);
        Intent i = new Intent(context, VideoToMp3Service.class);
        i.putExtra("videoUri", videouri);
        i.putExtra("startTime", startTime);
        i.putExtra("endTime", endTime);
        i.putExtra("outputPath", outputPath);
        i.putExtra("audiocodec", audiocodecFlag);
        context.startService(i);
        Intent progressIntent = new Intent(context, progressShowActivity.class);
        progressIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        progressIntent.putExtra("flag", "videotomp3");
        context.startActivity(progressIntent);
        PrefsHelper.putString(context, PrefsHelper.KEY_OUTPUT_PATH, outputPath);
        PrefsHelper.putString(context, PrefsHelper.KEY_INPUT_PATH, videouri);
    }


    /**
     * createNewFile leaves an existing file untouched, and it throws IOException when the folder
     * cannot be written.
     */
    public void createOutputFile() throws IOException {
        File file = new File(getVideoEditorsFilePath());
        file.createNewFile();
    }

    /**
     * On KitKat and later the path is always <external storage>/VideoEditors/vidEditors.txt.
     * Before KitKat, SECONDARY_STORAGE/MergedVideos is used only when that volume has at least
     * 150,000,000 bytes free and the folder exists or can be created. Otherwise the path falls
     * back to primary storage. The path is returned even if mkdirs fails.
     */
    public static String getVideoEditorsFilePath() {
        File mediaStorage;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mediaStorage = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/VideoEditors");
            if (!mediaStorage.exists()) {
                mediaStorage.mkdirs();
            }
        } else {
            if (System.getenv("SECONDARY_STORAGE") != null) {
                mediaStorage = new File(System.getenv("SECONDARY_STORAGE") + "/MergedVideos");
                File externalFile = new File(System.getenv("SECONDARY_STORAGE"));
                long externalAvailableSize = externalFile.getFreeSpace();
                if (externalAvailableSize < 150000000) {
                    mediaStorage = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/VideoEditors");
                    if (!mediaStorage.exists()) {
                        mediaStorage.mkdirs();
                    }
                } else {
                    if (mediaStorage.exists()) {
                    } else {
                        boolean success = mediaStorage.mkdirs();
                        if (!success) {
                            mediaStorage = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                    + "/VideoEditors");
                            if (!mediaStorage.exists()) {
                                mediaStorage.mkdirs();
                            }
                        }
                    }
                }
            } else {
                mediaStorage = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/VideoEditors");
                if (!mediaStorage.exists()) {
                    mediaStorage.mkdirs();
                }
            }
        }
        return mediaStorage.getAbsolutePath() + "/vidEditors.txt";
    }

    /**
     * Formats milliseconds as HH:MM:SS and drops the leftover milliseconds. Hours do not wrap at
     * 24: 90,061,000 ms gives "25:01:01" and 7,500 ms gives "00:00:07". A negative input yields
     * negative fields, for example -1500 ms gives "00:00:-1".
     */
    public static String formatDuration(long duration) {
        return String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(duration),
                TimeUnit.MILLISECONDS.toMinutes(duration) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                TimeUnit.MILLISECONDS.toSeconds(duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
        );
    }

    /**
     * Opening a PrintWriter on a file truncates it, so both temp files end up empty. Each file is
     * handled in its own try block, so a failure on one does not skip the other. Errors are
     * ignored.
     */
    public static void clearTempFiles() {
        try {
            PrintWriter pw = new PrintWriter(new File(getVideosListPath()));
            pw.print("");
            pw.close();
        } catch (Exception er) {
        }
        try {
            PrintWriter pw = new PrintWriter(new File(getVideoEditorsFilePath()));
            pw.print("");
            pw.close();
        } catch (Exception er) {
        }
    }

    /**
     * Uses the same storage choice as getVideoEditorsFilePath, with the VideoEditors/VideoMerge
     * subfolder. The file name is VideoEditor<currentTimeMillis>.<ext>, so two calls in the same
     * millisecond return the same path.
     */
    public String buildMergeOutputPath(String ext) {
        File mediaStorage;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mediaStorage = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/VideoEditors/VideoMerge");
            if (!mediaStorage.exists()) {
                mediaStorage.mkdirs();
            }
        } else {
            if (System.getenv("SECONDARY_STORAGE") != null) {
                mediaStorage = new File(System.getenv("SECONDARY_STORAGE") + "/VideoEditors/VideoMerge");
                File externalFile = new File(System.getenv("SECONDARY_STORAGE"));
                long externalAvailableSize = externalFile.getFreeSpace();
                if (externalAvailableSize < 150000000) {
                    mediaStorage = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/VideoEditors/VideoMerge");
                    if (!mediaStorage.exists()) {
                        mediaStorage.mkdirs();
                    }
                } else {
                    if (mediaStorage.exists()) {
                    } else {
                        boolean success = mediaStorage.mkdirs();
                        if (!success) {
                            mediaStorage = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/VideoEditors/VideoMerge");
                            if (!mediaStorage.exists()) {
                                mediaStorage.mkdirs();
                            }
                        }
                    }
                }
            } else {
                mediaStorage = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/VideoEditors/VideoMerge");
                if (!mediaStorage.exists()) {
                    mediaStorage.mkdirs();
                }
            }
        }
        long tsLong = System.currentTimeMillis();
        return mediaStorage.getAbsolutePath() + "/" + "VideoEditor" + tsLong + "." + ext;
    }

    /**
     * Opening the FileOutputStream truncates videos.txt, so each call replaces the whole file with
     * data rather than appending. Write errors are ignored, and only a failure to close is
     * printed.
     */
    public void writeTextFile(String data) {
        FileOutputStream fos = null;
        File file;
        try {
            file = new File(getVideosListPath());
            fos = new FileOutputStream(file);
            file.createNewFile();
            fos.write(data.getBytes());
            fos.flush();
        } catch (Exception er) {
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Always on primary external storage, even when the other path helpers pick secondary storage.
     */
    public static String getVideosListPath() {
        return Environment.getExternalStorageDirectory() + "/VideoEditors/videos.txt";
    }

    /**
     * A null MIME type array lets the scanner infer the type from the file extension. The
     * completion callback does nothing, and errors are ignored.
     */
    private static void scanMediaFile(String filePath) {
        try {
            MediaScannerConnection.scanFile(context, new String[]{filePath}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        } catch (Exception err) {
        }
    }

    /**
     * Any running TrimSegments service is stopped first, and then a new start is sent. sttime and
     * endt come from fields that startJob sets just before calling this, so calling it directly
     * sends whatever those fields last held. All extras are strings, and the counter starts at
     * "0".
     */
    public void startTrimSegments(String mintime, String maxtime, String totalDuration, String videopath, String pos) {
        try {
            context.stopService(new Intent(context, TrimSegments.class));
        } catch (Exception er) {
        }
        Intent i = new Intent(context, TrimSegments.class);
        i.putExtra("mintime", "" + mintime);
        i.putExtra("maxtime", "" + maxtime);
        i.putExtra("sttime", "" + sttime);
        i.putExtra("endt", "" + endt);
        i.putExtra("counter", "" + 0);
        i.putExtra("videopath", videopath);
        i.putExtra("totalduration", totalDuration);
        i.putExtra("pos", pos);
        context.startService(i);
    }

    /**
     * A null extension becomes "mp3". The folder choice matches buildMergeOutputPath with the
     * VideoEditors/VideoTomp3 subfolder, and the name is VideoEditor<currentTimeMillis>.<ext>.
     */
    public static String buildMp3OutputPath(String extension) {
        String ext = extension != null ? extension : "mp3";
        File outDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            outDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/VideoEditors/VideoTomp3");
            if (!outDir.exists()) {
                outDir.mkdirs();
            }
        } else {
            if (System.getenv("SECONDARY_STORAGE") != null) {
                outDir = new File(System.getenv("SECONDARY_STORAGE") + "/VideoEditors/VideoTomp3");
                File externalFile = new File(System.getenv("SECONDARY_STORAGE"));
                long externalAvailableSize = externalFile.getFreeSpace();
                if (externalAvailableSize < 150000000) {
                    outDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/VideoEditors/VideoTomp3");
                    if (!outDir.exists()) {
                        outDir.mkdirs();
                    }
                } else {
                    if (outDir.exists()) {
                    } else {
                        boolean success = outDir.mkdirs();
                        if (!success) {
                            outDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/VideoEditors/VideoTomp3");
                            if (!outDir.exists()) {
                                outDir.mkdirs();
                            }
                        }
                    }
                }
            } else {
                outDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/VideoEditors/VideoTomp3");
                if (!outDir.exists()) {
                    outDir.mkdirs();
                }
            }
        }
        long timestamp = System.currentTimeMillis();
        return outDir.getAbsolutePath() + "/" + "VideoEditor" + timestamp + "." + ext;
    }
}
