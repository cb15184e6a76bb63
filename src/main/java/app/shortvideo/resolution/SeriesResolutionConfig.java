package app.shortvideo.resolution;

import app.util.TagLogger;

public final class SeriesResolutionConfig {
    public static final SeriesResolutionConfig instance = null;
    /**
     * Shared static logger, created once when the class loads, at level 3.
     */
    public static final TagLogger logger = new TagLogger("SeriesSuperResolutionManager", 3);

    /**
     * Super resolution needs the video engine's GPU path, which the engine here does not have.
     */
    public static boolean isSuperResolutionEnabled() {
        return false;
    }
}
