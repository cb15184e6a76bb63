package lib.app.read.series.core.base.resolution.superres;

import app.util.TagLogger;

/**
 * Logs whether each playback used super resolution.
 */
public final class SuperResolutionMonitor {
    public static final TagLogger logger = new TagLogger("SuperResolutionMonitor", 3);

    private SuperResolutionMonitor() {
    }
}
