package analytics.event;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.report2.PageRecorder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Mutable map of event parameters. Writers are chainable and skip null input. Entries copied by
 * putAll overwrite existing keys.
 */
public class Params {
    public final Map<String, Object> values = new HashMap<>(8);
    public final Map<String, Object> paramMap = values;

    static {
        Collections.emptyMap();
    }

    public String getString(String key, String defValue) {
        Object value = values.get(key);
        return value == null ? defValue : value.toString();
    }

    /** getString, as the category detail page reads a value with its default. */
    public String get(String key, String defValue) {
        return getString(key, defValue);
    }

    public <T> T getTyped(String key, @NonNull T defValue) {
        Object value = values.get(key);
        if (value == null) {
            return defValue;
        }
        // Needs an exact runtime class match: a stored Integer with a Long default returns the
        // default, not a converted value.
        if (defValue.getClass() == value.getClass()) {
            return (T) value;
        }

        return defValue;
    }

    /**
     * A null key or null value is dropped silently instead of stored.
     */
    public Params put(String key, Object value) {
        if (key != null && value != null) {
            values.put(key, value);
        }
        return this;
    }

    /** put under the name the reader's load-time report calls it by. */
    public Params set(String key, Object value) {
        return put(key, value);
    }

    /** put under the name the pop-up reports call it by. */
    /** putOpt under the name the shelf page uses. */
    public Params putOptional(String key, Object value) {
        return putOpt(key, value);
    }

    /** put under the name the library's report builders use. */
    public Params append(String key, Object value) {
        return put(key, value);
    }

    public Params addParam(String key, Object value) {
        return put(key, value);
    }

    /** put under the name JSONObject gives it: a null key or value is dropped. */
    public Params putOpt(String key, Object value) {
        return put(key, value);
    }

    /**
     * Like put, but a key that already holds a value keeps it.
     */
    public Params putIfAbsent(String key, Object value) {
        if (key != null && value != null) {
            values.putIfAbsent(key, value);
        }
        return this;
    }

    public Params putAll(Params params) {
        if (params != null) {
            values.putAll(params.values);
        }
        return this;
    }

    public Params putAll(PageRecorder recorder) {
        if (recorder != null) {
            values.putAll(recorder.extraInfo);
        }
        return this;
    }

    public Params putAll(Map<String, ?> map) {
        if (map != null) {
            values.putAll(map);
        }
        return this;
    }

    public Params putIfNotEmpty(String k, String v) {
        return putNonEmpty(k, v);
    }

    /**
     * Empty strings are dropped as well as nulls.
     */
    public Params putNonEmpty(String k, String v) {
        if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
            values.put(k, v);
        }
        return this;
    }

    public Params remove(String key) {
        if (values.containsKey(key)) {
            values.remove(key);
        }
        return this;
    }
}
