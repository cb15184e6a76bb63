/*
 * Maps color names to integer resource IDs, covering plain colors and the feedback dialog's
 * background, divider and title colors.
 */
package com.bytedance.praisedialoglib;

public final class R$color {
    public static final int black=0x7f0500a9;
    public static final int blue=0x7f0500b2;
    public static final int market_feedback_dialog_bg=0x7f050289;
    public static final int market_feedback_divider_color=0x7f05028a;
    public static final int market_feedback_good_bg=0x7f05028b;
    public static final int market_feedback_title_color=0x7f05028c;
    public static final int pink=0x7f0502eb;
    public static final int transparent=0x7f0503a8;
    public static final int white=0x7f0503c1;

    /**
     * The private constructor keeps the class from being instantiated, so it serves only as a
     * holder of constants.
     */
    private R$color() {}
}
