/*
 * Holds four constant int identifiers for string entries; the private constructor keeps the class
 * from being instantiated.
 */
package com.bytedance.apm6.util;

public final class R$string {
    public static final int app_name = 2131821254;
    public static final int hours_ago = 2131822860;
    public static final int just_now = 2131822928;
    public static final int minutes_ago = 2131823328;

    private R$string() {
    }
}
