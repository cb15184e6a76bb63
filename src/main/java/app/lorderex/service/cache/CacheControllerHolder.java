package app.lorderex.service.cache;

import lorderex.delegate.service.SeriesPlayerDelegate;

/**
 * Stores SeriesPlayerDelegate's stats reporter as the CacheController at class initialization;
 * getController returns that object.
 */
public final class CacheControllerHolder {
    public static final CacheController controller =
            SeriesPlayerDelegate.INSTANCE.getStatsReporter();

    public static CacheController getController() {
        return controller;
    }
}
