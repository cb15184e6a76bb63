package app.push.core.sync;

import com.ss.android.common.applog.AppLog;

/**
 * The device id the push module sends with its requests: the one the server registered.
 */
public class DeviceInfoProvider {

    private static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();

    public static DeviceInfoProvider getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        return AppLog.getServerDeviceId();
    }
}
