// Stand-in for com.bytedance.sdk.bridge.js.util.StringUtil (the JS bridge SDK's string helper), written from its callers.
package com.bytedance.sdk.bridge.js.util;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
