/*
 * Holds a single compile-time int ID for the raw resource named keep.
 */
package com.fenrivel.novel.advert.adutils;

public final class R$raw {
    public final static int keep = 2131755008;

    private R$raw() {
    }
}
