package app.common.util;

import app.monitor.util.MonitorUtils;

/**
 * The string check under the name the attribution code imports; MonitorUtils holds it.
 */
public final class StringHelper {

    public static boolean isEmptyString(String str) {
        return MonitorUtils.isEmptyString(str);
    }

    private StringHelper() {
    }
}
