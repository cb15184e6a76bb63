/*
 * Generated integer ids for the regular and small launcher icon resources.
 */
package com.xs.fm.player.sdk;

public final class R$mipmap {

    public static final int ic_launcher = 2114322432;

    public static final int ic_launcher_small = 2114322433;

    private R$mipmap() {}
}
