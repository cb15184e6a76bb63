/*
 * Receives each settings update that SettingsUpdateForwarder passes on.
 */
package app.settings.ssconfig;

import app.lib.settings.sdk.loader.model.SettingsUpdate;

public interface SettingsUpdateCallback {
    void onUpdate(SettingsUpdate update);
}
