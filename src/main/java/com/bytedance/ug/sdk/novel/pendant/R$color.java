/*
 * Holds one int color resource constant; the private constructor stops instances being made.
 */
package com.bytedance.ug.sdk.novel.pendant;

public final class R$color {
    public static final int color_c4444444 = 1996554240;

    private R$color() {
    }
}
