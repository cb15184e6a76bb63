package lib.infra.common.settings.manager;

import app.lib.settings.sdk.loader.model.SettingsUpdate;

/**
 * Told of each settings reply that the settings classes took in.
 */
public interface SettingsUpdateListener {
    void onSettingsUpdate(SettingsUpdate update);
}
