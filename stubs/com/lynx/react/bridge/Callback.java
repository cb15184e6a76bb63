// Stands in for the Lynx UI engine (com.lynx.react.bridge), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. A callback that Java answers Lynx with.
package com.lynx.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
