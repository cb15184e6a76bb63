/*
 * Holds this package's single mipmap resource ID, 1896349696.
 */
package com.belnevio.read.component.shortvideo.impl;

public final class R$mipmap {
    private R$mipmap() {}

    public static final int icon_splash = 1896349696;
}
