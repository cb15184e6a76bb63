/*
 * Holds the integer resource ID of the praise dialog layout.
 */
package com.bytedance.praisedialoglib;

public final class R$layout {
    public static final int praise_dialog=0x7f0c020d;

    private R$layout() {}
}
