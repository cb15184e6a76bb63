package lib.platform.common.device;

import app.platform.common.device.DeviceRegistrationManager;

/** The device registration under the name its init tasks use. */
public class DeviceRegistry extends DeviceRegistrationManager {

    public interface DeviceListener extends DeviceRegistrationManager.Listener {
    }

    public static void register(DeviceRegistrationManager.Listener listener) {
        addDeviceRegistrationListener(listener);
    }
}
