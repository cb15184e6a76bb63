package lib.infra.abtest;

import android.content.Context;
import android.content.SharedPreferences;

import app.lib.settings.sdk.loader.impl.AppContextProvider;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The experiment values the AB service gave this device: its reply's "data" object, kept on the
 * device so that a cold start reads the groups it was last put in.
 */
public final class AbValueStore {
    private static final Gson GSON = new Gson();
    public static final Set<String> exposedKeys = new CopyOnWriteArraySet<>();
    private static volatile JSONObject data;

    private AbValueStore() {
    }

    private static SharedPreferences prefs() {
        Context context = AppContextProvider.getContext();
        return context == null ? null : context.getSharedPreferences("ab_values", Context.MODE_PRIVATE);
    }

    /**
     * Reads the stored values again.
     */
    public static synchronized void refresh() {
        SharedPreferences prefs = prefs();
        JSONObject json = null;
        if (prefs != null) {
            try {
                json = new JSONObject(prefs.getString("data", "{}"));
            } catch (Exception e) {
                json = null;
            }
        }
        data = json != null ? json : new JSONObject();
    }

    public static synchronized void update(JSONObject values) {
        if (values == null) {
            return;
        }
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString("data", values.toString()).apply();
        }
        data = values;
    }

    public static JSONObject data() {
        if (data == null) {
            refresh();
        }
        return data;
    }

    /**
     * The value of the experiment key read as type (else as the default's class), or the default
     * when this device has none. exposure records that the key was read.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getValue(String key, Class<?> type, T defaultValue, boolean exposure) {
        if (exposure) {
            exposedKeys.add(key);
        }
        JSONObject values = data();
        if (values == null || !values.has(key)) {
            return defaultValue;
        }
        // The caller's default names the class it reads the value as when the registered type is another.
        Class<?> cls = type != null && (defaultValue == null || defaultValue.getClass().isAssignableFrom(type))
                ? type : defaultValue != null ? defaultValue.getClass() : null;
        if (cls == null) {
            return defaultValue;
        }
        try {
            Object value = values.opt(key);
            if (value instanceof String && cls == String.class) {
                return (T) value;
            }
            T parsed = (T) GSON.fromJson(String.valueOf(value), cls);
            return parsed != null ? parsed : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
