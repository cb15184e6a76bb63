/*
 * Adapts the player's TagLogger to the app log: formatTag adds the "SeriesF-" prefix, and log
 * converts the player's level to an Android priority before printing.
 */
package app.series.docker;

import app.image.LogUtils2;
import app.player.api.LogLevel;
import app.player.api.TagLogger;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesLogger implements TagLogger {

    @Override
    public String formatTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // log does not call this, so it prints tags exactly as passed.
        return "SeriesF-" + tag;
    }

    @Override
    public void log(String tag, LogLevel logLevel, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(logLevel, "level");
        Intrinsics.checkNotNullParameter(message, "message");

        int priority = 0;
        Intrinsics.checkNotNullParameter(logLevel, "level");
        // Maps the player's level to an android.util.Log priority.
        switch (logLevel.ordinal()) {
            // Ordinal 0 maps to 3 (DEBUG), 1 to 4 (INFO), 2 to 6 (ERROR), 3 to 2 (VERBOSE) and 4
            // to 5 (WARN). The mapping depends on LogLevel's declaration order, so reordering that
            // enum changes each level's priority.
            case 0:
                priority = 3;
                break;
            case 1:
                priority = 4;
                break;
            case 2:
                priority = 6;
                break;
            case 3:
                priority = 2;
                break;
            case 4:
                priority = 5;
                break;
            default:
                // An ordinal above 4 throws instead of logging.
                throw new NoWhenBranchMatchedException();
        }

        LogUtils2.printLog(priority, tag, message);
    }

    @Override
    public void onRelease() {
    }
}
