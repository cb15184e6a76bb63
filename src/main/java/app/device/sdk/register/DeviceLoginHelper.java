package app.device.sdk.register;

import app.register.DeviceRegister;

/**
 * Lets a caller wait for the device registration: the callback hears of the ids once the
 * registration gives them, and of session changes.
 */
public final class DeviceLoginHelper {
    private DeviceLoginHelper() {
    }

    public interface Callback {
        void onDeviceIdChanged(String deviceId, String installId);

        void onLoginChanged(boolean loggedIn);

        void onStateChanged(boolean isSessionCreate, boolean isUserIdSet);
    }

    public static void observe(final Callback callback) {
        if (callback == null) {
            return;
        }
        DeviceRegister.addListener(new DeviceRegister.Listener() {
            @Override
            public void onDeviceIdChanged(String deviceId, String installId) {
                callback.onDeviceIdChanged(deviceId, installId);
            }

            @Override
            public void onSessionChanged(boolean isSessionCreate, boolean isUserIdSet) {
                callback.onStateChanged(isSessionCreate, isUserIdSet);
            }

            @Override
            public void onRegisterReady(boolean isBlocking) {
            }
        });
    }
}
