/*
 * Holds five attribute identifiers, consecutive from 2063663104 to 2063663108, which the
 * InteractLayout array in R$styleable repeats in the same order.
 */
package com.fenrivel.novel.feature.bookreader;

public final class R$attr {
    public static final int item_margin = 2063663104;
    public static final int max_count = 2063663105;
    public static final int max_row = 2063663106;
    public static final int row_margin = 2063663107;
    public static final int row_max_count = 2063663108;

    private R$attr() {
    }
}
