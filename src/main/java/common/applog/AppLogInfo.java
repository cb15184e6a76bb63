package common.applog;

import com.ss.android.common.applog.AppLog;

/**
 * What the event log knows about this install.
 */
public final class AppLogInfo {
    private AppLogInfo() {
    }

    /**
     * The device id the event log registered, or null before registration.
     */
    public static String getDeviceId() {
        return AppLog.getDeviceId();
    }
}
