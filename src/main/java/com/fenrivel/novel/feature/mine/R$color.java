/*
 * Holds thirteen int ids named for colors in a final class with a private constructor. The names
 * are in alphabetical order, and the values rise by one from 1929510912 for black to 1929510924
 * for transparent.
 */
package com.fenrivel.novel.feature.mine;

public final class R$color {
    public static final int black = 1929510912;

    public static final int color_0A000000 = 1929510913;

    public static final int color_767F97 = 1929510914;

    public static final int color_7E6C76 = 1929510915;

    public static final int color_867373 = 1929510916;

    public static final int color_869E90 = 1929510917;

    public static final int color_888888 = 1929510918;

    public static final int color_9C736A = 1929510919;

    public static final int color_AA9580 = 1929510920;

    public static final int color_B3D9D9D9 = 1929510921;

    public static final int color_FF5A00 = 1929510922;

    public static final int profile_tab_text_selector = 1929510923;
    public static final int transparent = 1929510924;


    private R$color() {
    }
}
