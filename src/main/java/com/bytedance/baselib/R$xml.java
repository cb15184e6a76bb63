/*
 * Holds int handles for XML resources, read by name; values rise with the field names' sort order,
 * each begins with 0x7f14 rather than 0x7f11, and the private constructor blocks instances.
 */
package com.bytedance.baselib;

public final class R$xml {

    public static final int push_provider_paths = 0x7f140004 /* 2132017156 */;
    public static final int standalone_badge = 0x7f140007 /* 2132017159 */;
    public static final int standalone_badge_gravity_bottom_end = 0x7f140008 /* 2132017160 */;
    public static final int standalone_badge_gravity_bottom_start = 0x7f140009 /* 2132017161 */;
    public static final int standalone_badge_gravity_top_start = 0x7f14000a /* 2132017162 */;
    public static final int standalone_badge_offset = 0x7f14000b /* 2132017163 */;
    public static final int ug_sdk_share_filepaths = 0x7f14000c /* 2132017164 */;

    private R$xml() {
    }
}
