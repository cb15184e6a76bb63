// Stand-in for com.bytedance.pia.core.utils.GsonUtils (the page-acceleration SDK's shared Gson), written from its callers.
package com.bytedance.pia.core.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
