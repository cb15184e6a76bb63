package com.belnevio.read.component.shortvideo.impl.land;

import kotlin.Pair;

/**
 * Remembers the video last left for a landing page (vid first), so the series page can resume
 * it on return; the series page clears it when it closes.
 */
public final class LandPageVideoHolder {
    public static final LandPageVideoHolder instance = new LandPageVideoHolder();

    public Pair<String, Long> lastLandPageInfo;

    public Pair<String, Long> getLastLandPageInfo() {
        return lastLandPageInfo;
    }

    public void clear() {
        lastLandPageInfo = null;
    }
}
