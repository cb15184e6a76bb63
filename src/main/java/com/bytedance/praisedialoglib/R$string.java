/*
 * Maps string names to integer resource IDs for the app name and the praise dialog's title, tips,
 * praise and complaint texts.
 */
package com.bytedance.praisedialoglib;

public final class R$string {
    /**
     * The app_name value here is the same integer as in the other R$string classes shown.
     */
    public static final int app_name=0x7f1102c6;
    public static final int praise_dialog_complaint=0x7f110c30;
    public static final int praise_dialog_praise=0x7f110c31;
    public static final int praise_dialog_tips=0x7f110c32;
    public static final int praise_dialog_title=0x7f110c33;

    private R$string() {}
}
