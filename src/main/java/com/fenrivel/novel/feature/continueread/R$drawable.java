/*
 * Holds int resource ids for the continue-read drawables; the private constructor keeps the class
 * from being instantiated.
 */
package com.fenrivel.novel.feature.continueread;

public final class R$drawable {
    public static final int bg_continue_cover_mask_read = 0x78010000;
    public static final int bg_continue_dialog_cover_mask = 0x78010001;
    public static final int bg_continue_read_guide = 0x78010002;
    public static final int bg_continue_read_window = 0x78010003;

    private R$drawable() {
    }
}
