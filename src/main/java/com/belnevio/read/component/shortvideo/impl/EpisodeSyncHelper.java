package com.belnevio.read.component.shortvideo.impl;

import lorderex.delegate.service.PlayerControllerDelegate;
import video.player.view.ViewBundle;

/**
 * Hands the episode playing on the series page to the host's player controller, once per change.
 */
public final class EpisodeSyncHelper {
    private int lastIndex = Integer.MIN_VALUE;

    /**
     * index is 0-based; -1 when the series page is not on an episode.
     */
    public void syncEpisodeIndex(int index, ViewBundle controller) {
        if (index == lastIndex) {
            return;
        }
        lastIndex = index;
        PlayerControllerDelegate.delegate.setPageIndex(index, controller);
    }
}
