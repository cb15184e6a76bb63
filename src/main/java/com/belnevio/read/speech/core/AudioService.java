/*
 * Android service with a static factory for explicit play intents aimed at itself; the service
 * logs creation and destruction through AudioLog, returns START_NOT_STICKY for every start command
 * without reading the intent's extras, and refuses binding by returning null.
 */
package com.belnevio.read.speech.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.base.lib.util.log.AudioLog;
import app.base.lib.speech.data.model.PlayInfo;

/**
 * 音频服务
 */
public class AudioService extends Service {

    public static final String TAG = AudioService.class.getSimpleName();


    /**
     * The class name is tied to the context's package, so the intent reaches only this service;
     * whoever reads it must fetch the extras by the exact keys set below.
     */
    public static Intent createPlayIntent(Context context, PlayInfo info, int startTime) {
        Intent intent = new Intent();
        intent.setAction("com.belnevio.reading.action.PLAY");
        intent.putExtra("key.speech.data", info);
        intent.putExtra("key.start.time", startTime);
        intent.setClassName(context, AudioService.class.getName());
        return intent;
    }

    @Override
    public void onCreate() {
        AudioLog.info(TAG, "onCreate()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioLog.info(TAG, "onDestroy()");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || intent.getAction() == null) {
            AudioLog.warn(TAG, "onStartCommand() intent == null || getAction == null");
            return START_NOT_STICKY;
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
