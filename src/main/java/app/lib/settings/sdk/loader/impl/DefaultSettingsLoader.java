package app.lib.settings.sdk.loader.impl;

import android.content.Context;
import android.content.SharedPreferences;

import app.lib.settings.sdk.loader.model.SettingsUpdate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the last settings reply on the device, so that settings classes can load it again when no
 * fresh reply is at hand.
 */
public final class DefaultSettingsLoader {
    private static volatile DefaultSettingsLoader instance;
    private final SharedPreferences prefs;

    private DefaultSettingsLoader(Context context) {
        prefs = context.getSharedPreferences("__local_settings_data.sp", Context.MODE_PRIVATE);
    }

    public static DefaultSettingsLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (DefaultSettingsLoader.class) {
                if (instance == null) {
                    instance = new DefaultSettingsLoader(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    /**
     * The stored reply, or null when there is none. id names the settings set ("" for the app's).
     */
    public SettingsUpdate load(String id) {
        String text = prefs.getString("settings_" + id, null);
        if (text == null) {
            return null;
        }
        try {
            return new SettingsUpdate(new JSONObject(text), prefs.getString("ctx_" + id, ""));
        } catch (JSONException e) {
            return null;
        }
    }

    public void save(String id, SettingsUpdate update) {
        if (update == null || update.json == null) {
            return;
        }
        prefs.edit().putString("settings_" + id, update.json.toString())
                .putString("ctx_" + id, update.token == null ? "" : update.token).apply();
    }
}
