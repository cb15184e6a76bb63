/*
 * CommonVideoView lists attribute ids, and index 0 selects whRatio, whose id matches
 * R$attr.whRatio.
 */
package com.xs.fm.player.sdk;

public final class R$styleable {

    public static final int[] CommonVideoView = {
        2113994752
    };

    public static final int CommonVideoView_whRatio = 0;

    private R$styleable() {}
}
