/*
 * Holds integer resource ids for four string resources; its private constructor keeps the class
 * from being instantiated.
 */
package com.ss.android.push_common_lib;

public final class R$string
{
    public static final int app_name = 2131821254;
    public static final int hours_ago = 2131822860;
    public static final int just_now = 2131822928;
    public static final int minutes_ago = 2131823328;
    
    private R$string() {
    }
}
