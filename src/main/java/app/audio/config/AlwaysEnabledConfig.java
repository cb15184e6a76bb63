/*
 * Supplies one shared switch whose isEnabled always returns true, so any check made through this
 * switch reports the feature as on.
 */
package app.audio.config;

import app.ttssdk.audio.player.engine.settings.config.EnableSwitch;

public final class AlwaysEnabledConfig implements EnableSwitch {
    public static final AlwaysEnabledConfig INSTANCE = new AlwaysEnabledConfig();

    @Override
    public boolean isEnabled() {
        return true;
    }
}
