/*
 * Holds the generated integer id of the whRatio attribute resource.
 */
package com.xs.fm.player.sdk;

public final class R$attr {

    public static final int whRatio = 2113994752;

    private R$attr() {}
}
