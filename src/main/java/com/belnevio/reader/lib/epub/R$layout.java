/*
 * Provides integer identifiers for layouts as compile-time constants under 0x7f0c, sorted by name
 * in a final class with no instances.
 */
package com.belnevio.reader.lib.epub;

public final class R$layout
{
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private R$layout() {}

    public static final int notification_action = 0x7f0c01f3;
    public static final int notification_action_tombstone = 0x7f0c01f4;
    public static final int notification_media_action = 0x7f0c01f5;
    public static final int notification_media_cancel_action = 0x7f0c01f6;
    /**
     * The numbering skips 0x7f0c01f7 and 0x7f0c01f8 between the previous entry and this one. From
     * here the list is consecutive up to 0x7f0c0203.
     */
    public static final int notification_template_big_media = 0x7f0c01f9;
    public static final int notification_template_big_media_custom = 0x7f0c01fa;
    public static final int notification_template_big_media_narrow = 0x7f0c01fb;
    public static final int notification_template_big_media_narrow_custom = 0x7f0c01fc;
    public static final int notification_template_custom_big = 0x7f0c01fd;
    public static final int notification_template_icon_group = 0x7f0c01fe;
    public static final int notification_template_lines_media = 0x7f0c01ff;
    public static final int notification_template_media = 0x7f0c0200;
    public static final int notification_template_media_custom = 0x7f0c0201;
    public static final int notification_template_part_chronometer = 0x7f0c0202;
    public static final int notification_template_part_time = 0x7f0c0203;
}
