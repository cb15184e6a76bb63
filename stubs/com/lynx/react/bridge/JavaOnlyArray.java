// Stands in for the Lynx UI engine (com.lynx.react.bridge), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. A bridge list held in Java.
package com.lynx.react.bridge;

import java.util.ArrayList;

public class JavaOnlyArray extends ArrayList<Object> implements ReadableArray {
    public void pushMap(ReadableMap map) {
        add(map);
    }

    @Override
    public ArrayList<Object> asArrayList() {
        return new ArrayList<>(this);
    }
}
