package com.belnevio.read.component.shortvideo.api.catalog;

import video.player.view.ViewBundle;

/**
 * A page of the series pager that follows the episode playing on the series page.
 */
public interface EpisodeIndexListener {
    /**
     * index is 0-based; -1 when the series page is not on an episode.
     */
    void onEpisodeIndexChanged(int index, ViewBundle controller);
}
