// Stands in for the Lynx UI engine (com.lynx.react.bridge), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. A map of values passed between Lynx and Java.
package com.lynx.react.bridge;

public interface ReadableMap {
    boolean getBoolean(String name, boolean defaultValue);

    int getInt(String name, int defaultValue);

    String getString(String name, String defaultValue);

    ReadableMap getMap(String name, ReadableMap defaultValue);

    ReadableArray getArray(String name, ReadableArray defaultValue);
}
