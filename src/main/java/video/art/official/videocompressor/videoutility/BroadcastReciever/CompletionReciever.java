package video.art.official.videocompressor.videoutility.BroadcastReciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import java.io.File;

import unnamed.PrefsHelper;
import unnamed.VideoCompressor;

import video.art.official.videocompressor.R;
import video.art.official.videocompressor.activity.progressShowActivity;

/**
 * Receives the result of a compress or convert job from Service3 ("success" extra). On success
 * the output is scanned into the media store; on failure the user is told, the progress screen
 * is closed and the partial output deleted.
 */
public class CompletionReciever extends BroadcastReceiver {
    /** The input of the last finished job, which the done view may delete. */
    public static String sourcePath = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        VideoCompressor.active = false;
        sourcePath = PrefsHelper.getString(context, PrefsHelper.KEY_INPUT_PATH);
        String outputPath = PrefsHelper.getString(context, PrefsHelper.KEY_OUTPUT_PATH);
        if ("success".equals(intent.getStringExtra("success"))) {
            MediaScannerConnection.scanFile(context, new String[]{outputPath}, null, null);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.video_failed_toast), Toast.LENGTH_SHORT).show();
            if (progressShowActivity.instance != null) {
                progressShowActivity.instance.finish();
            }
            if (outputPath != null) {
                File file = new File(outputPath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }
}
