/*
 * Gathers integer identifiers for dimensions as static final int constants that all begin with
 * 0x7f06 and follow name order. javac inlines such constants into the code that uses them, so a
 * changed number here is only seen once the callers are rebuilt.
 */
package com.belnevio.reader.lib.epub;

public final class R$dimen
{
    /**
     * The private constructor means the class only groups constants and is never instantiated.
     */
    private R$dimen() {}

    /**
     * The seven compat entries take the consecutive values 0x7f06009d to 0x7f0600a3. The
     * notification entries below resume at 0x7f0601e1, leaving a wide gap between the two groups.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f06009d;
    public static final int compat_button_inset_vertical_material = 0x7f06009e;
    public static final int compat_button_padding_horizontal_material = 0x7f06009f;
    public static final int compat_button_padding_vertical_material = 0x7f0600a0;
    public static final int compat_control_corner_material = 0x7f0600a1;
    public static final int compat_notification_large_icon_max_height = 0x7f0600a2;
    public static final int compat_notification_large_icon_max_width = 0x7f0600a3;
    public static final int notification_action_icon_size = 0x7f0601e1;
    public static final int notification_action_text_size = 0x7f0601e2;
    public static final int notification_big_circle_margin = 0x7f0601e3;
    public static final int notification_content_margin_start = 0x7f0601e4;
    public static final int notification_large_icon_height = 0x7f0601e5;
    public static final int notification_large_icon_width = 0x7f0601e6;
    public static final int notification_main_column_padding_top = 0x7f0601e7;
    public static final int notification_media_narrow_margin = 0x7f0601e8;
    public static final int notification_right_icon_size = 0x7f0601e9;
    public static final int notification_right_side_padding_top = 0x7f0601ea;
    public static final int notification_small_icon_background_padding = 0x7f0601eb;
    public static final int notification_small_icon_size_as_large = 0x7f0601ec;
    public static final int notification_subtext_size = 0x7f0601ed;
    public static final int notification_top_pad = 0x7f0601ee;
    public static final int notification_top_pad_large_text = 0x7f0601ef;
}
