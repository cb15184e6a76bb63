/*
 * Holds int ids for the continue-read layouts: the sheet dialog, its list item, and the window
 * layout with its v4 variant.
 */
package com.fenrivel.novel.feature.continueread;

public final class R$layout {
    public static final int item_continue_reading_sheet = 0x78030000;
    public static final int layout_continue_reading_sheet_dialog = 0x78030001;
    public static final int layout_continue_reading_window = 0x78030002;
    public static final int layout_continue_reading_window_v4 = 0x78030003;

    private R$layout() {
    }
}
