package app.log.reaper;

import com.ss.android.common.applog.AppLog;

/**
 * The header fields that go out with the logs.
 */
public final class HeaderKeys {
    public static final String[] KEYS = AppLog.headerKeyNames;
    public static final String[] NAMES = KEYS;
    public static final String[] keys = KEYS;

    private HeaderKeys() {
    }

    /**
     * The key list is complete once the class is loaded; this only makes sure of that.
     */
    public static String[] prepare() {
        return KEYS;
    }
}
