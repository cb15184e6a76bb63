/*
 * Holds a single integer resource ID for the application name string.
 */
package com.bytedance.platform.godzilla.anr;

public final class R$string {
    public static final int app_name=0x7f1102c6;

    private R$string() {}
}
