/*
 * Maps view names to integer resource IDs used to find the praise dialog's container, title, tips,
 * close control, divider, bottom layout and its praise and complaint text views.
 */
package com.bytedance.praisedialoglib;

public final class R$id {
    public static final int dialog_container=0x7f0901d9;
    public static final int market_feedback_bottom_layout=0x7f09040d;
    public static final int market_feedback_dialog_center=0x7f09040e;
    public static final int market_feedback_dialog_close=0x7f09040f;
    public static final int market_feedback_dialog_tips=0x7f090410;
    public static final int market_feedback_dialog_title=0x7f090411;
    public static final int market_feedback_divider=0x7f090412;
    /**
     * The complaint and praise text views carry adjacent IDs, one apart, as do the feedback dialog
     * views above them.
     */
    public static final int tv_market_feedback_dialog_complaint=0x7f0906ac;
    public static final int tv_market_feedback_dialog_praise=0x7f0906ad;

    private R$id() {}
}
