/*
 * Holds integer resource identifiers for two dimension values, and its private constructor
 * prevents instantiation.
 */
package com.bytedance.memory.analyzer;

public final class R$dimen {
    public static final int mohist_utility_large_pad_min_height = 2131099930;
    public static final int mohist_utility_large_pad_min_width = 2131099931;

    private R$dimen() {
    }
}
