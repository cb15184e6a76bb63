/*
 * Serializable reporting context for a page: page, module and object names plus an extras map.
 * Callers fill the map, copy it between recorders and read it back as typed values or as event
 * Params. extraInfo is the single map behind every alias field, so a write through any alias is
 * seen through all of them. typedExtras is a separate map, read by getParamAs and duplicated by
 * copy. The no-argument constructor sets the three names to empty strings.
 */
package app.report2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import analytics.event.Params;
import app.util2.AppUtils;
import common.util.NumberUtils;

import java.io.Serializable;
import java.util.HashMap;

public class PageRecorder implements Serializable {
    public final String module;
    public final String object;
    public final String page;
    public final HashMap<String, Serializable> extraInfo = new HashMap<>(4);
    public final HashMap<String, Serializable> typedExtras = new HashMap<>(4);
    /** extraInfo itself, under the names other callers read and fill it by. */
    public final HashMap<String, Serializable> extras = extraInfo;
    public final HashMap<String, Serializable> params = extraInfo;
    public final HashMap<String, Serializable> extraParams = extraInfo;
    public final HashMap<String, Serializable> paramMap = extraInfo;
    public final HashMap<String, Serializable> pageParams = extraInfo;
    public final HashMap<String, Serializable> extraInfoMap = extraInfo;

    public PageRecorder() {
        module = "";
        object = "";
        page = "";
    }

    public PageRecorder putExtra(String key, String value) {
        // Null or empty values are dropped. addParam, by contrast, stores any value, null
        // included.
        if (!TextUtils.isEmpty(value)) {
            extraInfo.put(key, value);
        }
        return this;
    }

    public PageRecorder addParam(String key, Serializable value) {
        extraInfo.put(key, value);
        return this;
    }

    public PageRecorder mergeFrom(PageRecorder pageRecorder) {
        if (pageRecorder != null) {
            HashMap<String, Serializable> from = pageRecorder.extraInfo;
            HashMap<String, Serializable> to = this.extraInfo;
            // putAll overwrites this recorder's values on shared keys, while addParamsFrom keeps
            // its own. Only extraInfo is merged; typedExtras is not.
            to.putAll(from);
        }
        return this;
    }

    public PageRecorder pick(@NonNull String... keys) {
        // The result comes from the no-argument constructor, so its page, module and object are
        // empty strings. Keys missing here are still put, with a null value.
        PageRecorder pageRecorder = new PageRecorder();
        for (String key : keys) {
            Serializable value = getExtra(key);
            pageRecorder.extraInfo.put(key, value);
        }
        return pageRecorder;
    }

    /** pick, as the book-end layouts call it for their click reports. */
    public PageRecorder getFilterParams(@NonNull String... keys) {
        return pick(keys);
    }

    /** A new recorder holding only keys of this one (pick), for a page opened from this one. */
    public PageRecorder childPage(@NonNull String... keys) {
        return pick(keys);
    }

    /** Adds the extras of pageRecorder that this recorder does not hold yet; its own stay. */
    public PageRecorder addParamsFrom(PageRecorder pageRecorder) {
        if (pageRecorder != null) {
            for (java.util.Map.Entry<String, Serializable> entry : pageRecorder.extraInfo.entrySet()) {
                if (!extraInfo.containsKey(entry.getKey())) {
                    extraInfo.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return this;
    }

    public Params toTrackEvent(@NonNull String... keys) {
        Params params = new Params();
        for (String key : keys) {
            // Every listed key is put, and keys missing from extraInfo are put with null.
            params.put(key, getExtra(key));
        }
        return params;
    }

    public <T> T getParamAs(String key, T defaultValue) {
        Object object = typedExtras.get(key);
        if (object == null) {
            return defaultValue;
        }
        // The classes must match exactly: a stored Integer read with a default of 0L gives the
        // default. A null default throws NullPointerException here whenever the key holds a value.
        if (defaultValue.getClass() == object.getClass()) {
            return (T) object;
        }
        return defaultValue;
    }

    public int getIntExtra(String key, @NonNull int defaultValue) {
        Object object = extraInfo.get(key);
        if (object == null) {
            return defaultValue;
        }
        try {
            // Any non-Integer value makes this cast throw ClassCastException, caught below. A
            // String such as "12" then goes to NumberUtils.parseIntOr with the default; other
            // types, e.g. a Long, give the default.
            return (Integer) object;
        } catch (Exception ex) {
            if (object instanceof String) {
                return NumberUtils.parseIntOr((String) object, defaultValue);
            }
            return defaultValue;
        }
    }

    public Serializable getExtra(String key) {
        return extraInfo.get(key);
    }

    /** getExtraAs, as the search page calls it. */
    public <T> T getExtra(String key, @NonNull T defaultValue) {
        return getExtraAs(key, defaultValue);
    }

    /** getExtraAs, as the search list holders read the page's scene (put in pageParams). */
    public <T> T getParam(String key, @NonNull T defaultValue) {
        return getExtraAs(key, defaultValue);
    }

    public <T> T getExtraAs(String key, @NonNull T defaultValue) {
        Object object = extraInfo.get(key);
        if (object == null) {
            return defaultValue;
        }
        // Same exact-class rule as getParamAs, but read from extraInfo instead of typedExtras.
        if (defaultValue.getClass() == object.getClass()) {
            return (T) object;
        }
        return defaultValue;
    }

    @Override
    public String toString() {
        StringBuilder sb = AppUtils.newBuilderWithText("PageRecorder{page='");
        AppUtils.appendStrCharStr(sb, page, '\'', ", module='");
        AppUtils.appendStrCharStr(sb, module, '\'', ", object='");
        AppUtils.appendStrCharStr(sb, object, '\'', ", extraInfo=");
        return sb.append(extraInfo).append('}').toString();
    }

    /**
     * A new recorder with the same page, module and object and copies of both extra maps, so
     * extras added to the copy leave this one unchanged.
     */
    public PageRecorder copy() {
        // The copies are shallow: the maps are new, but both recorders share the same value
        // objects.
        PageRecorder copy = new PageRecorder(page, module, object);
        copy.extraInfo.putAll(extraInfo);
        copy.typedExtras.putAll(typedExtras);
        return copy;
    }

    public PageRecorder(String page, String module, String object) {
        this.page = page;
        this.module = module;
        this.object = object;
    }
}
