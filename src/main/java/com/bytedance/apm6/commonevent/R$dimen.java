/*
 * Holds two constant int identifiers for dimension entries and cannot be instantiated.
 */
package com.bytedance.apm6.commonevent;

public final class R$dimen {
    public static final int mohist_utility_large_pad_min_height = 2131099930;
    public static final int mohist_utility_large_pad_min_width = 2131099931;

    private R$dimen() {
    }
}
