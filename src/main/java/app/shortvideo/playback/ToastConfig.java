/*
 * Constants only: dailyLimit equals DEFAULT_LEVEL, which is 3, and logger and LOG name the same
 * TagLogger instance.
 */
package app.shortvideo.playback;

import app.util.TagLogger;

public final class ToastConfig {
    public static final int DEFAULT_LEVEL = 3;
    public static final TagLogger LOG = new TagLogger("ResolutionToastManager", 3);
    public static final TagLogger logger = LOG;
    /**
     * How many resolution toasts show a day.
     */
    public static final int dailyLimit = DEFAULT_LEVEL;
}
