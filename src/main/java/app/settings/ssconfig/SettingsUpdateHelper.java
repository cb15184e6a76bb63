package app.settings.ssconfig;

import lib.infra.common.settings.manager.SettingsManager;

/**
 * Fetches the settings again when the user becomes active, without forcing a refresh that is not
 * due, as the timed SettingsRefreshTask does.
 */
public final class SettingsUpdateHelper {

    public static void update() {
        SettingsManager.updateSettings(false);
    }

    private SettingsUpdateHelper() {
    }
}
