/*
 * Holds a generated resource id for the app name string.
 */
package com.bytedance.zoin.zstd;

public final class R$string {
    public static final int app_name = 2131821254;

    private R$string() {
    }
}
