/*
 * Generated integer ids for views named content, iv_cover, iv_pre, iv_next, iv_play_status,
 * tv_title and tv_auth.
 */
package com.xs.fm.player.sdk;

public final class R$id {

    public static final int content = 2114191369;

    public static final int iv_cover = 2114191382;

    public static final int iv_next = 2114191384;

    public static final int iv_play_status = 2114191385;

    public static final int iv_pre = 2114191386;

    public static final int tv_auth = 2114191415;

    public static final int tv_title = 2114191420;

    private R$id() {}
}
