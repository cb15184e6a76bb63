// Stand-in for com.bytedance.news.common.settings.SettingsConfigProvider (the settings SDK's configuration provider (a marker: its methods return the app's own config types)), written from its callers.
package com.bytedance.news.common.settings;

public interface SettingsConfigProvider {
    /** The settings SDK's configuration, of the app's own config type. */
    Object getConfig();

    /** The lazy-load configuration, of the app's own type; none unless the app gives one. */
    default Object getLazyConfig() {
        return null;
    }
}
