/*
 * Wraps LogUtils2 with a per-instance tag and minimum priority, using android.util.Log priority
 * numbers. log drops calls below level, maps 3 to 6 onto DEBUG, INFO, WARN and ERROR, and sends
 * any other accepted priority as VERB; with debugEnabled set it also prints straight to Logcat.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * Tags get the prefix "LordeRex-". A null or empty tag throws NullPointerException.
 */
public class TagLogger {
    public final String tagName;
    /**
     * The constructor always overwrites this default with its argument.
     */
    public int level = 3;
    public boolean debugEnabled = false;

    public TagLogger(String tag, int level) {
        if (TextUtils.isEmpty(tag)) {
            throw new NullPointerException("tag is null");
        }
        this.tagName = "LordeRex-" + tag;
        this.level = level;
        this.debugEnabled = false;
    }

    public final void log(int priority, String fmt, Object... args) {
        // With level 3, priority 2 returns here, while 7 passes and falls to the default case as
        // VERB.
        if (priority < level) {
            return;
        }
        switch (priority) {
            case 3:
                // DEBUG
                LogUtils2.debug(tagName, fmt, args);
                break;
            case 4:
                // INFO
                LogUtils2.infoWithTag(tagName, fmt, args);
                break;
            case 5:
                // WARN
                LogUtils2.logWithLevel(app.player.api.LogLevel.WARN,
                        tagName,
                        LogUtils2.format2(fmt, args));
                break;
            case 6:
                // ERROR
                LogUtils2.errorWithTag(tagName, fmt, args);
                break;
            default:
                LogUtils2.logWithLevel(app.player.api.LogLevel.VERB,
                        tagName,
                        LogUtils2.format2(fmt, args));
                break;
        }
        if (debugEnabled) {
            // The message is formatted a second time here for the raw Log output.
            Log.println(priority, tagName, LogUtils2.format2(fmt, args));
        }
    }
}
