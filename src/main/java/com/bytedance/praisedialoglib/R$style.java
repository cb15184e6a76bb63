/*
 * Holds the integer resource ID of the praise dialog's alert style.
 */
package com.bytedance.praisedialoglib;

public final class R$style {
    public static final int Praise_Dialog_Alert=0x7f12012f;

    private R$style() {}
}
