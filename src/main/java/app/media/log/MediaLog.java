/*
 * Forwards messages to LorviRenConfig.logger, and each method compares a fixed threshold with
 * logger.getLevel(): debug 3, info 4, warn 5, error 6. A message passes only when a logger is set
 * and its threshold is at least that level. A logger at level 5 therefore lets warn and error
 * through but drops info and debug.
 */
package app.media.log;

import app.lib.media.LorviRenConfig;
import app.lib.media.api.MediaLogger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static wrappers over LorviRenConfig.logger. A message is dropped when no logger is set or
 * when its level is below logger.getLevel().
 */
public final class MediaLog {
    /**
     * All methods are static, and this instance holds no state.
     */
    public static final MediaLog INSTANCE = new MediaLog();

    public static final void logDebug(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        MediaLogger logger = LorviRenConfig.logger;
        if (logger != null && 3 >= logger.getLevel()) {
            logger.logDebug("MediaLog", message);
        }
    }

    public static final void logError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter("MediaLog", "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        MediaLogger logger = LorviRenConfig.logger;
        if (logger != null && 6 >= logger.getLevel()) {
            logger.logError("MediaLog", message);
        }
    }

    public static final void logInfo(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        logInfoTagged("MediaLog", message);
    }

    /**
     * Shared by logInfo and logPreview, which differ only in the tag they pass, at the info
     * threshold of 4.
     */
    public static final void logInfoTagged(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        MediaLogger logger = LorviRenConfig.logger;
        if (logger != null && 4 >= logger.getLevel()) {
            logger.logInfo(tag, message);
        }
    }

    /**
     * Preview messages use their own tag, "MediaLog-Preview", so they can be filtered apart from
     * the plain "MediaLog" entries.
     */
    public static final void logPreview(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        logInfoTagged("MediaLog-Preview", message);
    }

    public static final void logWarn(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter("MediaLog", "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        MediaLogger logger = LorviRenConfig.logger;
        if (logger != null && 5 >= logger.getLevel()) {
            logger.logWarn("MediaLog", message);
        }
    }
}
