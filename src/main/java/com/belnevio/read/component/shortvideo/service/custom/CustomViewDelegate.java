package com.belnevio.read.component.shortvideo.service.custom;

import app.player.api.PlayerApi;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;

/**
 * The layer factory that the host registered in the LordeRexApi docker, looked up once when this
 * class initializes.
 */
public final class CustomViewDelegate {
    public static final PlayerApi delegate = LordeRexApi.Companion.get().getDocker().getService(PlayerApi.class);

    private CustomViewDelegate() {
    }
}
