/*
 * Key-value store on SharedPreferences that wraps each value in a JSON envelope holding its type
 * name, its text, an expiry in seconds and the write time. put picks the type from the value's
 * class. getStorageItem reads the envelope, deletes an expired entry, and otherwise rebuilds the
 * value through parseValue. The preferences come from a Lazy filled by PrefsProvider, which
 * returns null. With null preferences, put and removeStorageItem return false and getStorageItem
 * returns null.
 */
package app.net.storage;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import app.settings.ssconfig.AppUtilsKt;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SharedPrefsStorage implements Storage {

    /**
     * Resolved on first getValue by PrefsProvider; every method checks the result for null before
     * use.
     */
    public final Lazy prefs = AppUtilsKt.lazyUnsafe(PrefsProvider.INSTANCE);

    /**
     * Returns false for missing preferences, an empty key or a null value. A type outside the six
     * handled, such as Long or Float, is stored as an empty string and reported as true.
     */
    public boolean put(String key, Object value, long expireTime) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = (SharedPreferences) this.prefs.getValue();
        Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
        if (editor == null || ((CharSequence) key).length() == 0 || value == null) {
            return false;
        }

        String type;
        HashMap map = new HashMap();
        if (value instanceof Boolean) {
            type = ValueType.TYPE_BOOLEAN.name();
        } else if (value instanceof Integer) {
            type = ValueType.TYPE_INT.name();
        } else if (value instanceof String) {
            type = ValueType.TYPE_STRING.name();
        } else if (value instanceof Double) {
            type = ValueType.TYPE_DOUBLE.name();
        } else if (value instanceof JSONArray) {
            type = ValueType.TYPE_JSON_ARRAY.name();

        } else if (value instanceof JSONObject) {
            type = ValueType.TYPE_JSON_OBJECT.name();

        } else {
            // An empty string is not valid JSON, so reading this key back yields null.
            editor.putString(key, "").apply();
            return true;

        }
        map.put("type", type);
        map.put("value", value.toString());

        // Expiry is in seconds; zero or a negative value means the entry never expires, because
        // getStorageItem only checks positive values.
        map.put("expired_time", Long.valueOf(expireTime));
        map.put("storage_time", Long.valueOf(System.currentTimeMillis()));

        // Produces text such as
        // {"type":"TYPE_INT","value":"5","expired_time":60,"storage_time":<ms>}, with the key
        // order left to JSONObject.
        String value1 = (new JSONObject(map)).toString();
        Intrinsics.checkNotNullExpressionValue(value1, "JSONObject(map).toString()");

        // apply writes asynchronously, so true here does not mean the write has reached disk.
        editor.putString(key, value1).apply();
        return true;

    }

    /**
     * Rebuilds a value from its envelope by type name. An unknown or missing type returns null.
     * Number parse failures are NumberFormatExceptions, which the IllegalArgumentException catch
     * turns into null. Boolean.valueOf never throws, and any text other than "true" in any case
     * becomes false.
     */
    public final Object parseValue(JSONObject jsonObj) {
        Object value = null;
        try {
            String type = jsonObj.optString("type");
            String inValue = jsonObj.optString("value");
            if (Intrinsics.areEqual(type, ValueType.TYPE_BOOLEAN.name())) {
                return Boolean.valueOf(inValue);
            } else if (Intrinsics.areEqual(type, ValueType.TYPE_INT.name())) {
                return Integer.valueOf(inValue);
            } else if (Intrinsics.areEqual(type, ValueType.TYPE_DOUBLE.name())) {
                Intrinsics.checkNotNullExpressionValue(inValue, "value");
                return Double.parseDouble(inValue);
            } else if (Intrinsics.areEqual(type, ValueType.TYPE_JSON_ARRAY.name())) {
                return new JSONArray(inValue);
            } else if (Intrinsics.areEqual(type, ValueType.TYPE_JSON_OBJECT.name())) {
                return new JSONObject(inValue);
            } else if (Intrinsics.areEqual(type, ValueType.TYPE_STRING.name())) {
                return inValue;
            }

        } catch (JSONException exception) {
            exception.printStackTrace();
        } catch (IllegalArgumentException exception2) {
            exception2.printStackTrace();
        }
        return value;
    }

    public Object getStorageItem(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences spHelper = (SharedPreferences) this.prefs.getValue();
        // A null preferences object, an empty key or an absent key all yield null.
        if (spHelper != null && ((CharSequence) key).length() != 0 && spHelper.contains(key)) {

            String valStr = spHelper.getString(key, "");
            if (valStr != null) {
                Intrinsics.checkNotNullExpressionValue(valStr, "spHelper.getString(key, \"\") ?: return null");

                try {
                    JSONObject jsonObj = new JSONObject(valStr);
                    // A missing expiry defaults to -1, and a missing storage time to 0.
                    long expiredTime = jsonObj.optLong("expired_time", -1L);
                    long storageTime = jsonObj.optLong("storage_time");
                    // Example: expiry 60 seconds and a read 61000 ms after storage gives 61000 >
                    // 60000, so the entry is removed and null is returned.
                    if (expiredTime > 0L && System.currentTimeMillis() - storageTime > TimeUnit.SECONDS.toMillis(expiredTime)) {
                        this.removeStorageItem(key);
                        return null;

                    }
                    return this.parseValue(jsonObj);

                } catch (JSONException exception) {
                    // Malformed stored text yields null but leaves the entry in place.
                    exception.getMessage();

                }
            }

        }
        return null;

    }

    /**
     * Returns true whenever preferences exist and the key is non-empty, even if the key was
     * absent.
     */
    public boolean removeStorageItem(String key) {
        Intrinsics.checkNotNullParameter(key, "key");

        SharedPreferences sharedPreferences = (SharedPreferences) this.prefs.getValue();
        Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
        if (editor != null && ((CharSequence) key).length() != 0) {
            editor.remove(key).apply();
            return true;

        }

        return false;
    }

    /**
     * The constant names themselves are stored as the "type" field, so renaming one makes entries
     * already written under it read back as null.
     */
    public enum ValueType {
        TYPE_BOOLEAN,
        TYPE_INT,
        TYPE_DOUBLE,
        TYPE_JSON_ARRAY,
        TYPE_JSON_OBJECT,
        TYPE_STRING;

    }

    // Without config no SharedPreferences are available, so this always yields null
    public static final class PrefsProvider extends Lambda implements Function0 {

        /**
         * Single provider instance handed to lazyUnsafe for the prefs field.
         */
        public static final PrefsProvider INSTANCE = new PrefsProvider();

        @Override
        public Object invoke() {
            Log.e("alvenix_lite_alvenix_lite", "AlveNixConfig is null, you may not init.");
            return null;
        }

        public PrefsProvider() {
            // Arity zero, matching Function0.
            super(0);
        }
    }
}
