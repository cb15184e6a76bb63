/*
 * Creates local settings objects of a given class through SettingsStore with the prefix
 * "push_local_", and keeps a concurrent map from class to instance beside the registry.
 */
package app.push.settings;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.push.settings.registry.SettingsRegistry;

/**
 * The push module's local settings, one instance a settings class.
 */
public class LocalSettingsManager {

    public final SettingsRegistry registry;

    public final Map<Class, Object> cache = new ConcurrentHashMap<>();

    public LocalSettingsManager(SettingsRegistry registry) {
        this.registry = registry;
    }

    public Object createLocalSettings(Context context, Class clazz) {
        return SettingsStore.create(context, clazz, "push_local_");
    }
}
