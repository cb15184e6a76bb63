/*
 * Receives a device id that the provider delivers later and stores it on the rpc context once. It
 * then builds a monitor with that id and drops the context's provider reference.
 */
package app.rpc;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.monitor3.DeviceIdProvider;
import app.monitor3.MonitorClient;
import app.monitor3.MonitorInitializer;

import java.util.Objects;

public class DeviceIdCallback implements DeviceIdProvider.DeviceIdCallback {
    public final RpcContext rpcContext;

    public DeviceIdCallback(RpcContext context) {
        this.rpcContext = context;
    }

    @Override
    public void onDeviceId(@Nullable String deviceId) {
        RpcContext context = this.rpcContext;
        Objects.requireNonNull(context);
        // Only the first non-empty id is taken. Once it is stored, context.deviceId is no longer
        // empty, so later callbacks change nothing.
        if (!TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(context.deviceId)) {
            context.deviceId = deviceId;
            MonitorInitializer initializer = context.deviceIdManager;
            String id = context.deviceId;
            Objects.requireNonNull(initializer);
            if (!TextUtils.isEmpty(id)) {
                MonitorClient buildMonitor = initializer.buildMonitor(id);
                // A null result keeps the monitor that was already set.
                if (buildMonitor != null) {
                    initializer.monitor = buildMonitor;
                }
            }
            context.deviceIdProvider = null;
        }
    }
}
