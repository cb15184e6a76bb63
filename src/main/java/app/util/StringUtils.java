package app.util;

import app.monitor.util.MonitorUtils;

/**
 * The string check under the name the referral dialog imports; MonitorUtils holds it.
 */
public final class StringUtils {

    public static boolean isEmptyString(String str) {
        return MonitorUtils.isEmptyString(str);
    }

    private StringUtils() {
    }
}
