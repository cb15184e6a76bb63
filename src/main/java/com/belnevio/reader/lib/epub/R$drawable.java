/*
 * Declares integer identifiers for drawables as compile-time constants under 0x7f07, in one final
 * class that cannot be instantiated.
 */
package com.belnevio.reader.lib.epub;

public final class R$drawable
{
    /**
     * The private constructor blocks instantiation, so the class only holds static constants.
     */
    private R$drawable() {}

    /**
     * All twelve entries use the consecutive values 0x7f07045c to 0x7f070467, in the same order as
     * their sorted names.
     */
    public static final int notification_action_background = 0x7f07045c;
    public static final int notification_bg = 0x7f07045d;
    public static final int notification_bg_low = 0x7f07045e;
    public static final int notification_bg_low_normal = 0x7f07045f;
    public static final int notification_bg_low_pressed = 0x7f070460;
    public static final int notification_bg_normal = 0x7f070461;
    public static final int notification_bg_normal_pressed = 0x7f070462;
    public static final int notification_icon_background = 0x7f070463;
    public static final int notification_template_icon_bg = 0x7f070464;
    public static final int notification_template_icon_low_bg = 0x7f070465;
    public static final int notification_tile_bg = 0x7f070466;
    public static final int notify_panel_notification_icon_bg = 0x7f070467;
}
