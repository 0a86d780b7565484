package video.art.official.videocompressor.videoutility;

import android.content.Context;
import android.content.Intent;

import com.dorsalia.ffmpeg.Videokit;
import com.dorsalia.ffmpeg.services.EditJobService;
import com.dorsalia.ffmpeg.services.SucessFlagGetService;

import java.io.File;

import unnamed.PrefsHelper;
import unnamed.ProgressNotifier;

/**
 * Foreground service (process "conandcom") that runs one compress or convert job through
 * Videokit on a worker thread, with the arguments VideoCompressor built, and reports the result.
 * Stopping the service while the job runs interrupts the worker, which stops ffmpeg, and the
 * partial output is deleted without a report.
 */
public class Service3 extends EditJobService {
    public static final String ACTION_COMPLETION = "video.art.official.videocompressor.COMPLETION";
    private Thread worker;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String[] args = intent.getStringArrayExtra("args");
        final String outputPath = intent.getStringExtra("outputPath");
        final Context context = this;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isSuccess = Videokit.getInstance().run(args);
                if (Thread.currentThread().isInterrupted()) {
                    // cancelled: ffmpeg was stopped, nothing is reported
                    new File(outputPath).delete();
                    PrefsHelper.putBoolean(context, PrefsHelper.KEY_JOB_RUNNING, false);
                    return;
                }
                finishWithResult(isSuccess ? "success" : "fail", context);
            }
        });
        worker.start();
        return START_NOT_STICKY;
    }

    private void finishWithResult(String result, Context context) {
        // Flag and status 2 mean success and 3 mean failure.
        int flag = result.equals("success") ? 2 : 3;
        PrefsHelper.putBoolean(context, PrefsHelper.KEY_JOB_RUNNING, false);

        Intent broadcast = new Intent(ACTION_COMPLETION);
        broadcast.setPackage(context.getPackageName());
        broadcast.putExtra("success", result);
        context.sendBroadcast(broadcast);

        Intent serviceIntent = new Intent(context, SucessFlagGetService.class);
        serviceIntent.putExtra("flag", flag);
        serviceIntent.putExtra("intent", "video");
        context.startService(serviceIntent);
        ProgressNotifier.getInstance(context).updateStatus(flag);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (worker != null && worker.isAlive()) {
            worker.interrupt();
            try {
                worker.join(5000);
            } catch (InterruptedException e) {
            }
        }
        super.onDestroy();
    }
}
