/*
 * Logs formatted messages under a fixed tag through LogUtils2, drops levels below minLevel, and
 * can also echo each message to Logcat.
 */
package app.image;

import android.text.TextUtils;
import android.util.Log;

public class TaggedLogger {
    public final String tag;

    public int minLevel = Log.DEBUG;

    public boolean logToLogcat = false;

    public TaggedLogger(String tag) {
        this(tag, Log.DEBUG, false);
    }

    public final void log(int level, String format, Object... args) {
        // Levels follow the android.util.Log constants. E.g. with minLevel INFO, a DEBUG call
        // returns before any formatting.
        if (level < minLevel) {
            return;
        }

        final String message = LogUtils2.formatMessage(format, args);
        // DEBUG, INFO, WARN and ERROR each go to their own LogUtils2 routine. Any other level that
        // passes the filter, such as VERBOSE or ASSERT, goes to verboseLog.
        switch (level) {
            case Log.DEBUG:
                LogUtils2.debugLogAlt(tag, message);
                break;
            case Log.INFO:
                LogUtils2.infoLogAlt(tag, message);
                break;
            case Log.WARN:
                LogUtils2.warnLogAlt(tag, message);
                break;
            case Log.ERROR:
                LogUtils2.errorLogAlt(tag, message);
                break;
            default:
                LogUtils2.verboseLog(tag, message);
                break;
        }
        // Logcat gets the original level, not the level of the routine chosen above.
        if (logToLogcat) {
            Log.println(level, tag, message);
        }
    }

    public TaggedLogger(String tag, int minLevel, boolean logToLogcat) {
        // A null tag and an empty tag are both rejected with NullPointerException.
        if (TextUtils.isEmpty(tag)) {
            throw new NullPointerException("tag is null");
        }
        this.tag = tag;
        this.minLevel = minLevel;
        this.logToLogcat = logToLogcat;
    }
}
