/*
 * Maps drawable names to integer resource IDs for the praise dialog's close icon, praise icon and
 * several dialog backgrounds.
 */
package com.bytedance.praisedialoglib;

public final class R$drawable {
    public static final int ic_praise_dialog_close=0x7f070289;
    public static final int ic_praise_good=0x7f07028a;
    public static final int praise_custom_dialog_bg=0x7f07046b;
    public static final int praise_dialog_bg=0x7f07046c;
    public static final int praise_dialog_feedback_bg=0x7f07046d;
    public static final int praise_dialog_praise_bg=0x7f07046e;

    private R$drawable() {}
}
