// Stand-in for com.bytedance.vmsdk.jsbridge.utils.ReadableType (the JS engine SDK's value kinds), written from its callers.
package com.bytedance.vmsdk.jsbridge.utils;

public enum ReadableType {
    Null,
    Boolean,
    Number,
    String,
    Map,
    Array
}
