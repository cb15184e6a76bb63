/*
 * Keeps one process-wide record of which settings keys have been read, built lazily with
 * double-checked locking on the volatile instance. Callers add keys through markExposed and read
 * exposedKeys or the shared-store flag directly.
 */
package app.lib.settings.sdk.loader.impl;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Records which settings keys were read, and whether all settings classes share one store.
 */
public final class ExposedSettingsManager {
    private static volatile ExposedSettingsManager instance;
    /**
     * Adding a key that is already present changes nothing, and readers can iterate while others
     * add.
     */
    public final Set<String> exposedKeys = new CopyOnWriteArraySet<>();
    public boolean useOneSpForAppSettings;

    private ExposedSettingsManager() {
    }

    /**
     * context is never used; every call returns the same instance.
     */
    public static ExposedSettingsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ExposedSettingsManager.class) {
                if (instance == null) {
                    instance = new ExposedSettingsManager();
                }
            }
        }
        return instance;
    }

    public void markExposed(String key) {
        exposedKeys.add(key);
    }
}
