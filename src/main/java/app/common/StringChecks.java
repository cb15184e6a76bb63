package app.common;

import app.monitor.util.MonitorUtils;

/**
 * The string check under the name the book cover view imports; MonitorUtils holds it.
 */
public final class StringChecks {

    public static boolean isEmptyString(String str) {
        return MonitorUtils.isEmptyString(str);
    }

    private StringChecks() {
    }
}
