package b.n.b.l;

import app.platform.common.device.DeviceRegistrationManager;

/**
 * The install id under the shortened name its callers use; the device registration itself is
 * DeviceRegistrationManager.
 */
public final class c {

    private c() {
    }

    public static String e() {
        return DeviceRegistrationManager.getInstallId();
    }
}
