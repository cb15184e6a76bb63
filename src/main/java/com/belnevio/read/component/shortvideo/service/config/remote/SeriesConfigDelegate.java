package com.belnevio.read.component.shortvideo.service.config.remote;

import lorderex.delegate.player.PlayerInfoDelegate;

/**
 * The series page's remote switches. The page colour comes from the host's player info; the other
 * switches keep their default groups.
 */
public final class SeriesConfigDelegate {
    public static final SeriesConfigDelegate delegate = new SeriesConfigDelegate();

    private SeriesConfigDelegate() {
    }

    /**
     * Whether the title bar shows "episode N".
     */
    public boolean isShowEpisodeTitle() {
        return true;
    }

    /**
     * Whether the swipe guide may show; it still shows only until the user has touched it once.
     */
    public boolean isShowUserGuide() {
        return true;
    }

    /**
     * The page background colour, or null for the layout's own.
     */
    public Integer getPageBackgroundColor() {
        return PlayerInfoDelegate.INSTANCE.getThemeColor();
    }

    /**
     * Whether the series detail is requested again after the page is left, to refresh the cache.
     */
    public static boolean isRequestAfterExitEnabled() {
        return false;
    }
}
