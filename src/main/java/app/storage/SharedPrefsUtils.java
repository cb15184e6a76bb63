package app.storage;

import android.content.SharedPreferences;

import app.util2.PrefsHelper;

/**
 * PrefsHelper's preference writes under the name these callers import.
 */
public final class SharedPrefsUtils {
    private SharedPrefsUtils() {
    }

    public static void putBoolean(SharedPreferences sp, String key, boolean value) {
        PrefsHelper.putBoolean(sp, key, value);
    }
}
