package com.fenrivel.novel.utils;

import app.settings.ssconfig.SsConfigManager;

/**
 * The settings lookup under the name the shelf code calls it by: the model of a settings interface,
 * or null when there is none.
 */
public final class SettingsUtils {

    private SettingsUtils() {
    }

    public static Object get(Class<?> settingInterface) {
        return SsConfigManager.getSettings(settingInterface);
    }
}
