/*
 * Rx error consumer for a device id lookup; it only logs the failure message under the AF_SDK tag.
 */
package app.attribution2;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class DeviceIdErrorHandler<T> implements Consumer<Throwable> {

    public static final DeviceIdErrorHandler INSTANCE = new DeviceIdErrorHandler();

    @Override
    public void accept(Throwable error) {
        LogUtils2.errorLogAlt("AF_SDK", "setFirebaseUserId get " +
                "deviceId failed: " + error.getMessage());
    }
}
