/*
 * Started-only Android service whose start mode depends on whether the push API reports itself
 * enabled.
 */
package com.ss.android.message;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import app.push.core.api.PushApi;
import app.service.ServiceLocator;

@Deprecated
public class SelfPushMessageHandler extends Service {
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind; only start commands reach this service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The base Service's return value is kept as the fallback when push is not enabled.
        int onStartCommand = super.onStartCommand(intent, flags, startId);
        // 2 is START_NOT_STICKY
        return ServiceLocator.get(PushApi.class).isEnabled() ? 2 : onStartCommand;
    }
}
