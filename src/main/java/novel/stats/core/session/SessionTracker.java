package novel.stats.core.session;

import com.ss.android.common.applog.AppLog;

/**
 * The event log's session side, as the monitors and page callbacks reach it: the device id the
 * event log holds (empty until the device is registered).
 */
public final class SessionTracker {
    public static final SessionTracker INSTANCE = new SessionTracker();

    private SessionTracker() {
    }

    public static String getDeviceId() {
        return AppLog.getDeviceId();
    }
}
