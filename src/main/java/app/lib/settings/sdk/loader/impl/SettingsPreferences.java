package app.lib.settings.sdk.loader.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Per settings class and key: the version of the class that last loaded the stored values, the
 * token of the reply they came from (kept under the key itself in prefs), and whether they were
 * moved into the shared store.
 */
public final class SettingsPreferences {
    private static volatile SettingsPreferences instance;
    public final SharedPreferences prefs;
    /** prefs, under the name IAlveNixSettings$$Impl reads it by. */
    public final SharedPreferences preferences;
    /** prefs, under the name LogV1V3Settings$$Impl reads it by. */
    public final SharedPreferences sharedPreferences;
    private final SharedPreferences flags;

    private SettingsPreferences(Context context) {
        prefs = context.getSharedPreferences("__local_settings_flag.sp", Context.MODE_PRIVATE);
        preferences = prefs;
        sharedPreferences = prefs;
        flags = context.getSharedPreferences("__local_settings_version.sp", Context.MODE_PRIVATE);
    }

    public static SettingsPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingsPreferences.class) {
                if (instance == null) {
                    instance = new SettingsPreferences(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public int getVersion(String key) {
        return flags.getInt(key, 0);
    }

    public void setVersion(String key, int version) {
        flags.edit().putInt(key, version).apply();
    }

    /**
     * True when the values stored for key came from a reply with another token.
     */
    public boolean isTokenChanged(String key, String token) {
        return !TextUtils.equals(prefs.getString(key, ""), token);
    }

    public boolean isMigrated(String key) {
        return flags.getBoolean(key + "_migrated", false);
    }

    public void markMigrated(String key) {
        flags.edit().putBoolean(key + "_migrated", true).apply();
    }

    // The names IAlveNixSettings$$Impl calls the members above by.
    public int getInt(String key) {
        return getVersion(key);
    }

    public void putInt(String key, int version) {
        setVersion(key, version);
    }

    public boolean isEmptyValue(String key, String token) {
        return isTokenChanged(key, token);
    }

    public boolean contains(String key) {
        return isMigrated(key);
    }

    public void remove(String key) {
        markMigrated(key);
    }
}
