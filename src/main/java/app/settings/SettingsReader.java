package app.settings;

import app.settings.ssconfig.SsConfigManager;

import java.lang.reflect.Type;

/**
 * Reads one setting through SsConfigManager: the value stored under key, else defaultValue. The
 * type is that of defaultValue's class as the settings store knows it.
 */
public final class SettingsReader {
    private SettingsReader() {
    }

    public static <T> T get(String key, Type type, T defaultValue, boolean withRemote, boolean withCache,
                            boolean markExposed, Object extra) {
        return SsConfigManager.getValueWith(key, defaultValue, withRemote, withCache);
    }
}
