/*
 * Android service that only logs: onCreate and onDestroy write info entries through the shared
 * logger, every start request returns START_NOT_STICKY so the system will not recreate it after
 * killing it, and onBind returns null so no client can bind.
 */
package com.belnevio.read.speech.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.base.lib.speech.log.SpeechLogger;

public class AudioPlayService extends Service {

    public static final String TAG = AudioPlayService.class.getSimpleName();
    public static final SpeechLogger logger = new SpeechLogger(TAG);

    @Override
    public void onCreate() {
        logger.log(Log.INFO, "onCreate()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logger.log(Log.INFO, "onDestroy()");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or action is only logged; the returned flag is the same either way.
        if (intent == null || intent.getAction() == null) {
            logger.log(Log.INFO, "onStartCommand() intent == null || getAction == null");
            return START_NOT_STICKY;
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
