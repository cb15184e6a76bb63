package lib.app.novel.anchor;

import app.image.LogUtils2;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.settings.ssconfig.SettingsUpdateCallback;
import app.settings.ssconfig.SsConfigManager;

/**
 * Receives the settings updates (through SettingsInitializer): the first one marks the settings
 * ready, and each one tells the SsConfigManager callbacks that the values may have changed.
 */
public final class AnchorLoader implements SettingsUpdateCallback {
    @Override
    public void onUpdate(SettingsUpdate update) {
        LogUtils2.infoLog("AnchorLoader", "settings updated: " + update);
        SsConfigManager.settingsReady = true;
        for (SsConfigManager.Callback2 callback : SsConfigManager.callbacks) {
            callback.onCallback();
        }
    }
}
