package com.belnevio.read.component.shortvideo.common;

import app.player.api.ImageLoader;
import app.player.api.NetworkGradeService;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;

/**
 * The host services the series page uses directly, looked up once in the LordeRexApi docker when
 * this class initializes.
 */
public final class CommonServices {
    public static final ImageLoader imageLoader = LordeRexApi.Companion.get().getDocker().getService(ImageLoader.class);
    public static final NetworkGradeService seriesApi = LordeRexApi.Companion.get().getDocker().getService(NetworkGradeService.class);

    private CommonServices() {
    }
}
