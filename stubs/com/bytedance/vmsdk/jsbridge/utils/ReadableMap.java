// Stand-in for com.bytedance.vmsdk.jsbridge.utils.ReadableMap (the JS engine SDK's object value), written from its callers.
package com.bytedance.vmsdk.jsbridge.utils;

public interface ReadableMap {
    ReadableType getType(String key);
}
