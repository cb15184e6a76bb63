/*
 * Holds the integer id of the whRatio attribute for this package.
 */
package com.fenrivel.novel.feature.audio;

public final class R$attr {
    public static final int whRatio = 2113994752;

    private R$attr() {
    }
}
