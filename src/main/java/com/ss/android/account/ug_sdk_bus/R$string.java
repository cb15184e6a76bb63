/*
 * Holds the app_name string resource id; the private constructor blocks instantiation.
 */
package com.ss.android.account.ug_sdk_bus;

public final class R$string {
    public static final int app_name = 2131821254;

    private R$string() {
    }
}
