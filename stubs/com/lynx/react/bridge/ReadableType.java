// Stands in for the Lynx UI engine (com.lynx.react.bridge), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. The kinds of bridge values.
package com.lynx.react.bridge;

public enum ReadableType {
    Null,
    Boolean,
    Int,
    Number,
    String,
    Map,
    Array
}
