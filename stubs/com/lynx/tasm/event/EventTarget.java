// Stands in for the Lynx UI engine (com.lynx.tasm.event), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. Something a touch can land on: a UI node or a span of text.
package com.lynx.tasm.event;

public interface EventTarget {
    int getSign();
}
