/*
 * Holds one attribute id, enableExtend, in a non-instantiable final class.
 */
package com.fenrivel.novel.feature.mine;

public final class R$attr {
    public static final int enableExtend = 1929445376;

    private R$attr() {
    }
}
