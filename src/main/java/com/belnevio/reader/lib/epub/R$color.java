/*
 * Lists integer identifiers for colors as compile-time constants in a final class that cannot be
 * instantiated. Every value begins with 0x7f05, which keeps it apart from the 0x7f03 attribute
 * values, and the values rise down the list in name order.
 */
package com.belnevio.reader.lib.epub;

public final class R$color
{
    /**
     * The constructor is private so no instance is ever made, and only the static fields are used.
     */
    private R$color() {}

    public static final int notification_action_color_filter = 0x7f0502e8;
    public static final int notification_icon_bg_color = 0x7f0502e9;
    public static final int notification_material_background_media_default_color = 0x7f0502ea;
    public static final int primary_text_default_material_dark = 0x7f0502f0;
    /**
     * Each of the five themes has three entries: a background, a light color and a text color.
     * Their values are not consecutive (0x7f0502ff, 0x7f050305, 0x7f050307 for black), so one
     * cannot be derived from another by arithmetic.
     */
    public static final int reader_black_theme_bg = 0x7f0502ff;
    public static final int reader_black_theme_light_color = 0x7f050305;
    public static final int reader_black_theme_text_color = 0x7f050307;
    public static final int reader_blue_theme_bg = 0x7f050309;
    public static final int reader_blue_theme_light_color = 0x7f05030e;
    public static final int reader_blue_theme_text_color = 0x7f050310;
    public static final int reader_green_theme_bg = 0x7f050325;
    public static final int reader_green_theme_light_color = 0x7f05032a;
    public static final int reader_green_theme_text_color = 0x7f05032c;
    public static final int reader_link_color = 0x7f05032d;
    public static final int reader_white_theme_bg = 0x7f050342;
    public static final int reader_white_theme_light_color = 0x7f050347;
    public static final int reader_white_theme_text_color = 0x7f050349;
    public static final int reader_yellow_theme_bg = 0x7f05034b;
    public static final int reader_yellow_theme_light_color = 0x7f050350;
    public static final int reader_yellow_theme_text_color = 0x7f050352;
    public static final int ripple_material_light = 0x7f050356;
    public static final int secondary_text_default_material_dark = 0x7f050357;
    public static final int secondary_text_default_material_light = 0x7f050358;
}
