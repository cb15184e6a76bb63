// Stands in for the Lynx UI engine (com.lynx.react.bridge), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. A bridge map held in Java.
package com.lynx.react.bridge;

import java.util.HashMap;

public class JavaOnlyMap extends HashMap<String, Object> implements ReadableMap {
    @Override
    public boolean getBoolean(String name, boolean defaultValue) {
        Object v = get(name);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    @Override
    public int getInt(String name, int defaultValue) {
        Object v = get(name);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    @Override
    public String getString(String name, String defaultValue) {
        Object v = get(name);
        return v instanceof String ? (String) v : defaultValue;
    }

    @Override
    public ReadableMap getMap(String name, ReadableMap defaultValue) {
        Object v = get(name);
        return v instanceof ReadableMap ? (ReadableMap) v : defaultValue;
    }

    @Override
    public ReadableArray getArray(String name, ReadableArray defaultValue) {
        Object v = get(name);
        return v instanceof ReadableArray ? (ReadableArray) v : defaultValue;
    }

    public boolean hasKey(String name) {
        return containsKey(name);
    }
}
