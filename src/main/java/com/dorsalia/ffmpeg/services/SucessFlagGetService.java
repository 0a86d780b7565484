package com.dorsalia.ffmpeg.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.AdHelper;

/**
 * Stores the "flag" extra of a finished job (2 success, 3 failure) as the job state that the
 * progress screen polls, then stops.
 */
public class SucessFlagGetService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            AdHelper.getInstance(this).setState(intent.getIntExtra("flag", 0));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
