/*
 * Holds the integer ids of the launcher icon and its small variant.
 */
package com.fenrivel.novel.feature.audio;

public final class R$mipmap {
    public static final int ic_launcher = 2114322432;
    public static final int ic_launcher_small = 2114322433;

    private R$mipmap() {
    }
}
