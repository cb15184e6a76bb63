/*
 * Holds integer resource ids for two dimension values; the private constructor blocks
 * instantiation.
 */
package com.ss.android.push_common_lib;

public final class R$dimen
{
    public static final int mohist_utility_large_pad_min_height = 2131099930;
    public static final int mohist_utility_large_pad_min_width = 2131099931;
    
    private R$dimen() {
    }
}
