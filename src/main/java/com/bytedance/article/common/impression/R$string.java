package com.bytedance.article.common.impression;

/**
 * Holds one constant int identifier for a string entry; never instantiated.
 */
public final class R$string {
    public static final int app_name = 1896415233;

    private R$string() {
    }
}
