/*
 * Rx consumer that, when a DeviceIdPair arrives, rebuilds the push configuration from AppLog's
 * user-id parameters and passes it to the push initializer. It then syncs the push SDK and logs
 * the map; it reacts to the arrival of the pair rather than to its contents.
 */
package app.startup.init;

import app.device.id.DeviceIdPair;
import app.image.LogUtils2;
import app.push.config.PushConfigHolder;
import app.push.config.PushInitializer;
import app.push.core.sdk.PushSdkManager;

import com.ss.android.common.applog.AppLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public final class DelayPushHelper<T> implements Consumer<DeviceIdPair> {
    public static final DelayPushHelper instance = new DelayPushHelper();

    @Override
    public void accept(DeviceIdPair it) {
        Map<String, String> config = new HashMap<>();
        AppLog.addUserIdParam(config);
        ((PushInitializer) PushConfigHolder.provider).updateConfig(config, false);
        PushSdkManager.sync();
        LogUtils2.infoLogAlt("DelayPushHelper", "tryConfigPush:" + config);
    }
}
