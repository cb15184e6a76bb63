/*
 * Logs each settings update with the current thread name, then passes it to the initializer's
 * settingsProvider.
 */
package app.settings.ssconfig;

import app.lib.settings.sdk.loader.model.SettingsUpdate;
import lib.infra.common.settings.manager.SettingsUpdateListener;

import app.image.LogUtils2;

import com.fenrivel.novel.ssconfig.SettingsInitializer;

public class SettingsUpdateForwarder implements SettingsUpdateListener {
    public final SettingsInitializer initializer;

    public SettingsUpdateForwarder(SettingsInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void onSettingsUpdate(SettingsUpdate settingsUpdate) {
        LogUtils2.infoLog("onSettingsUpdate thread=%s, data=%s", Thread.currentThread().getName(), settingsUpdate);
        // The provider is read again on every update, so one set after construction still gets
        // later updates, and while it is null updates are only logged.
        SettingsUpdateCallback settingsUpdateCallback = this.initializer.settingsProvider;
        if (settingsUpdateCallback != null) {
            settingsUpdateCallback.onUpdate(settingsUpdate);
        }
    }
}
