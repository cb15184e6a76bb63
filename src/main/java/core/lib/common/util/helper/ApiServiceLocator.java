package core.lib.common.util.helper;

import app.register.DeviceRegister;

/**
 * The install's ids for requests to the pay service.
 */
public final class ApiServiceLocator {
    private ApiServiceLocator() {
    }

    /** The device id the server registered, or "" before registration. */
    public static String getDeviceId() {
        return DeviceRegister.getDeviceId();
    }
}
