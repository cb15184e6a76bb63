package lib.base.extension.common.core.util.log;

import android.util.Log;

/**
 * A logcat logger for one tag that drops messages below its minimum priority (Log.VERBOSE to
 * Log.ASSERT). Messages are printf-style formats filled with the arguments.
 */
public final class LogHelper {
    public final String tag;
    public final int minPriority;

    public LogHelper(String tag, int minPriority) {
        this.tag = tag;
        this.minPriority = minPriority;
    }

    public void log(int priority, String format, Object... args) {
        if (priority < minPriority) {
            return;
        }
        String message = format;
        if (format != null && args != null && args.length > 0) {
            try {
                message = String.format(format, args);
            } catch (RuntimeException ignored) {
                // an unmatched format is logged as it stands
            }
        }
        Log.println(priority, tag, String.valueOf(message));
    }
}
