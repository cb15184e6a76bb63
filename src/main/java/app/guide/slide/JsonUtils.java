/*
 * Converts org.json trees into plain Java maps and lists. toMap and toList call each other for
 * nested objects and arrays, so any depth is copied into Map and List values. Long, Double,
 * Integer, String and Boolean values are copied as they are held. Anything else, including
 * JSONObject.NULL for a JSON null, becomes a null entry. filterKeys builds a new JSONObject from a
 * chosen subset of another's keys.
 */
package app.guide.slide;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    /**
     * Example: {"n":{"k":"v"},"c":null} becomes {n={k=v}, c=null}. A null input yields an empty
     * map rather than null.
     */
    public static final Map<String, Object> toMap(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            kotlin.collections.MapsKt.emptyMap();
            return (Map) MapsKt.emptyMap();
        } else {
            // LinkedHashMap keeps entries in the order jsonObject.keys() returned them.
            Map result = (Map)(new LinkedHashMap());
            Iterator<String> keyIterator = jsonObject.keys();

            while(keyIterator.hasNext()) {
                String key = keyIterator.next();
                // opt is used only to find the value's type; each branch then reads the value
                // again with the matching typed getter.
                Object value = jsonObject.opt(key);
                if (value instanceof Long) {
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    result.put(key, jsonObject.optLong(key));
                } else if (value instanceof Double) {
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    result.put(key, jsonObject.optDouble(key));
                } else if (value instanceof Integer) {
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    result.put(key, jsonObject.optInt(key));
                } else if (value instanceof String) {
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    result.put(key, jsonObject.optString(key));
                } else if (value instanceof JSONObject) {
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    // Recursion: a nested object becomes a nested Map, whose own arrays become
                    // Lists through toList.
                    result.put(key, toMap(jsonObject.optJSONObject(key)));
                } else if (value instanceof JSONArray) {
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    result.put(key, toList(jsonObject.optJSONArray(key)));
                } else if (value instanceof Boolean) {
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    result.put(key, jsonObject.optBoolean(key));
                } else {
                    // A key whose value has no listed type still appears in the map, mapped to
                    // null, so the map has one entry per source key.
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    result.put(key, (Object)null);
                }
            }

            return result;
        }
    }

    public static final List<Object> toList(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null) {
            // A null array yields the shared empty list rather than null.
            return (List) EmptyList.INSTANCE;
        } else {
            List result = (List)(new ArrayList());
            int length = jsonArray.length();

            for(int i = 0; i < length; ++i) {
                Object value = jsonArray.opt(i);
                if (value instanceof Long) {
                    result.add(jsonArray.optLong(i));
                } else if (value instanceof Double) {
                    result.add(jsonArray.optDouble(i));
                } else if (value instanceof Integer) {
                    // The value is already an Integer here, so getInt cannot throw its
                    // JSONException.
                    result.add(jsonArray.getInt(i));
                } else if (value instanceof String) {
                    result.add(jsonArray.optString(i));
                } else if (value instanceof JSONObject) {
                    result.add(toMap(jsonArray.optJSONObject(i)));
                } else if (value instanceof JSONArray) {
                    result.add(toList(jsonArray.optJSONArray(i)));
                } else if (value instanceof Boolean) {
                    result.add(jsonArray.optBoolean(i));
                } else {
                    // Null and unrecognised elements still add a slot, so the list length always
                    // equals the array length and indices line up.
                    result.add((Object)null);
                }
            }

            return result;
        }
    }

    /** Copies only the given keys that are present in the source object. */
    public static final JSONObject filterKeys(JSONObject source, Set<String> keySet) throws JSONException {
        // A null source or keySet fails here, before any copying.
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(keySet, "keySet");
        JSONObject json = new JSONObject();
        // Keys are checked against the source first; requested keys the source lacks are left out
        // of the result rather than written as nulls.
        Collection<String> presentKeys = new ArrayList<>();
        Iterator<String> keyIterator = keySet.iterator();

        while(keyIterator.hasNext()) {
            String key = keyIterator.next();
            if (source.has(key)) {
                presentKeys.add(key);
            }
        }

        for (String key : presentKeys) {
            json.put(key, source.get(key));
        }

        return json;
    }
}
