// Stand-in for com.bytedance.vmsdk.jsbridge.utils.ReadableArray (the JS engine SDK's array value), written from its callers.
package com.bytedance.vmsdk.jsbridge.utils;

public interface ReadableArray {
    ReadableType getType(int index);
}
