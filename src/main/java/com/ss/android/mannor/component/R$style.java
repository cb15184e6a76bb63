/*
 * Text style resource IDs named after font sizes in sp.
 */
package com.ss.android.mannor.component;

public final class R$style {
    public static final int font_size_20_sp = 1896480774;
    public static final int font_size_26_sp = 1896480775;
    public static final int font_size_28_sp = 1896480776;

    private R$style() {
    }
}
