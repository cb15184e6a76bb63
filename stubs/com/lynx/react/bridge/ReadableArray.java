// Stands in for the Lynx UI engine (com.lynx.react.bridge), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. A list of values passed between Lynx and Java.
package com.lynx.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
    ArrayList<Object> asArrayList();
}
