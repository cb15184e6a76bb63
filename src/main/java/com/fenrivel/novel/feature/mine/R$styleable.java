/*
 * Index 0 of ExtendTextView selects its only entry, which equals R$attr.enableExtend.
 */
package com.fenrivel.novel.feature.mine;

public final class R$styleable {
    public static final int ExtendTextView_enableExtend = 0;

    public static final int[] ExtendTextView = {
            1929445376
    };

    private R$styleable() {
    }
}
