package app.gecko;

import android.app.Application;

import app.lifecycle2.AppInfo;
import app.net.ServerConfig;

import com.bytedance.geckox.GeckoGlobalConfig;

import gecko.GeckoGlobalState;

import io.reactivex.functions.Consumer;

/**
 * Starts the resource updater once the device id is known: its global configuration (this app's
 * id, version and device id, and the server of the app.server setting) is set, which the clients
 * built later read.
 */
public final class GeckoInitConsumer<T> implements Consumer<String> {
    public final Application application;

    public GeckoInitConsumer(Application application) {
        this.application = application;
    }

    @Override
    public void accept(String deviceId) {
        AppInfo appInfo = AppInfo.getInstance(application);
        GeckoGlobalState.Holder.INSTANCE.config = new GeckoGlobalConfig(application, appInfo.getAid(), appInfo.getVersion(),
                deviceId, ServerConfig.server(), null, null);
    }
}
