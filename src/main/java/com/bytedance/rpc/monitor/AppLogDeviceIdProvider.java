/*
 * Supplies the AppLog device id through DeviceIdProvider, loading it lazily on the first
 * registerCallback or getDeviceId. If AppLog already has an id it is stored at once; otherwise a
 * DeviceLoginHelper observer delivers it later, and onDeviceIdLoaded records it and notifies the
 * queued callbacks. The synchronized methods share the needsLoad, loaded, deviceId and callbacks
 * state.
 */
package com.bytedance.rpc.monitor;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.monitor3.DeviceIdProvider;

import app.device.sdk.register.DeviceLoginHelper;

import com.ss.android.common.applog.AppLog;

import java.util.ArrayList;
import java.util.List;

public class AppLogDeviceIdProvider implements DeviceIdProvider {

    public final List<DeviceIdCallback> callbacks = new ArrayList<>();
    public String deviceId;
    /**
     * Cleared on the first load attempt, so AppLog is queried and the observer registered at most
     * once.
     */
    public boolean needsLoad = true;
    public boolean loaded = false;

    @Override
    public synchronized void registerCallback(@NonNull DeviceIdCallback callback) {
        loadDeviceId();
        if (loaded) {
            callback.onDeviceId(this.deviceId);
        } else {
            // Callbacks are never removed, so each later onDeviceIdLoaded call notifies them
            // again.
            this.callbacks.add(callback);
        }
    }

    public final void loadDeviceId() {
        if (!this.needsLoad) {
            return;
        }
        this.needsLoad = false;
        String deviceId = AppLog.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            // No device id yet: wait until one becomes available
            DeviceLoginHelper.observe(new DeviceLoginHelper.Callback() {
                @Override
                public void onDeviceIdChanged(String s, String s1) {
                    onDeviceIdLoaded(s);
                }

                @Override
                public void onLoginChanged(boolean b) {
                    if (b) {
                        onDeviceIdLoaded(AppLog.getDeviceId());
                    }
                }

                @Override
                public void onStateChanged(boolean b, boolean b1) {

                }
            });
        } else {
            onDeviceIdLoaded(deviceId);
        }
    }

    public final synchronized void onDeviceIdLoaded(String deviceId) {
        this.loaded = true;
        this.deviceId = deviceId;
        for (final DeviceIdCallback callback : callbacks) {
            callback.onDeviceId(this.deviceId);
        }
    }

    @Override
    @Nullable
    public synchronized String getDeviceId() {
        loadDeviceId();
        // Returns null until an id arrives, since loading can finish later through the observer.
        return deviceId;
    }
}
