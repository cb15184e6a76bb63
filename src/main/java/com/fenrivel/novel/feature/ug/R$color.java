/*
 * Holds one color resource id for this module as a compile-time int constant.
 */
package com.fenrivel.novel.feature.ug;

public final class R$color {
    public static final int color_c4444444 = 1996554240;

    private R$color() {
    }
}
