/*
 * Holds the app_name string resource id as a constant; the private constructor prevents instances.
 */
package com.belnevio.reader.lib.base;

public final class R$string {
    public static final int app_name = 2131821254;

    private R$string() {
    }
}
