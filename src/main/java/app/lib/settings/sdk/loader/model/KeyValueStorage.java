/*
 * Wraps one SharedPreferences file per settings class. Reads go straight to the file, while
 * putString and putBoolean stage changes on one shared editor. apply() writes that editor
 * asynchronously and drops it, so the next put starts a fresh batch.
 */
package app.lib.settings.sdk.loader.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A settings class's stored values: each key's JSON text, kept in its own SharedPreferences file.
 * Writes are gathered until apply().
 */
public class KeyValueStorage {
    public final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public KeyValueStorage(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key) {
        // Returns null for a missing key.
        return prefs.getString(key, null);
    }

    /**
     * Staged values are not seen by getString, getBoolean or contains until apply() runs.
     */
    public synchronized void putString(String key, String value) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putString(key, value);
    }

    public boolean getBoolean(String key) {
        // Returns false for a missing key.
        return prefs.getBoolean(key, false);
    }

    public synchronized void putBoolean(String key, boolean value) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putBoolean(key, value);
    }

    public synchronized void apply() {
        if (editor != null) {
            editor.apply();
            // Clearing the editor lets a later put open a new batch; apply with nothing staged
            // does nothing.
            editor = null;
        }
    }
}
