package lib.infra.device;

import app.platform.common.device.DeviceRegistrationManager;

/** The device registration under the name ElbeRiaLauncher uses. */
public class DeviceRegistration extends DeviceRegistrationManager {

    public interface Listener extends DeviceRegistrationManager.Listener {
    }
}
