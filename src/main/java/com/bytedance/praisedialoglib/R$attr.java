/*
 * Maps three attribute names to integer resource IDs for lookup by the library's code.
 */
package com.bytedance.praisedialoglib;

/**
 * Attribute mappings
 */
public final class R$attr {
    public static final int clickableBackground=0x7f0300d2;
    public static final int listChoiceIndicatorMultiple=0x7f030299;
    public static final int listChoiceIndicatorSingle=0x7f03029b;

    private R$attr() {}
}
