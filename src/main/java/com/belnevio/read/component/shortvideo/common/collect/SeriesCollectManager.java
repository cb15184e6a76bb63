package com.belnevio.read.component.shortvideo.common.collect;

import app.lorderex.service.cache.CacheControllerHolder;

/**
 * Whether a series is in the user's collection (followed), as the host's cache controller keeps it.
 */
public final class SeriesCollectManager {
    private SeriesCollectManager() {
    }

    public static boolean isCollected(String seriesId) {
        return CacheControllerHolder.getController().isCached(seriesId);
    }
}
