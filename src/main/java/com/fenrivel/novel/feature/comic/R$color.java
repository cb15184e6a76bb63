/*
 * Holds a single color resource id as a compile-time int constant.
 */
package com.fenrivel.novel.feature.comic;

public final class R$color {
    public static final int text_color_comic_dl_btn = 2030108672;

    private R$color() {
    }
}
