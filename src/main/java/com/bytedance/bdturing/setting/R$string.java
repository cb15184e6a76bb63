/*
 * Holds the generated resource id for the app_name string.
 */
package com.bytedance.bdturing.setting;

public final class R$string {
    private R$string() {
    }

    public static final int app_name = 2131821254;
}
