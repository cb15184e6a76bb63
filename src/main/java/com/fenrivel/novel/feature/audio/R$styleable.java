/*
 * Defines the CommonVideoView attribute array, whose slot 0 holds the whRatio attribute id.
 */
package com.fenrivel.novel.feature.audio;

public final class R$styleable {
    public static final int CommonVideoView_whRatio = 0;
    public static final int[] CommonVideoView = new int[]{2113994752};

    private R$styleable() {
    }
}
