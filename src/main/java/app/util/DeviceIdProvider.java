package app.util;

import com.ss.android.common.applog.AppLog;

/**
 * The device id the server gave this install, null before registration.
 */
public class DeviceIdProvider {

    public static String getDeviceId() {
        return AppLog.getDeviceId();
    }
}
