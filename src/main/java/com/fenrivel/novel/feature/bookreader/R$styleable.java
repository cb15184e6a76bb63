/*
 * Groups the five R$attr identifiers into one array, and each index constant gives a field's
 * position in it, so index 2 (max_row) reads the 2063663106 entry.
 */
package com.fenrivel.novel.feature.bookreader;

public final class R$styleable {
    public static final int[] InteractLayout = {2063663104, 2063663105, 2063663106, 2063663107, 2063663108};
    public static final int InteractLayout_item_margin = 0;
    public static final int InteractLayout_max_count = 1;
    public static final int InteractLayout_max_row = 2;
    public static final int InteractLayout_row_margin = 3;
    public static final int InteractLayout_row_max_count = 4;

    private R$styleable() {
    }
}
