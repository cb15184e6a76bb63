/*
 * Holds one constant int identifier for a string entry; never instantiated.
 */
package com.bytedance.apm6.service;

public final class R$string {
    public static final int app_name = 2131821254;

    private R$string() {
    }
}
