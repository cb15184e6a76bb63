package app.pia.init;

import android.app.Application;

import io.reactivex.functions.Consumer;

/**
 * Takes the device id once the device-id stream delivers it during the PIA set-up, and keeps the
 * latest one for the PIA pages of this application.
 */
public final class DeviceIdConsumer<T> implements Consumer<T> {
    public static volatile String deviceId;

    public final PiaInitInfo initInfo;
    public final Application application;

    public DeviceIdConsumer(PiaInitInfo initInfo, Application application) {
        this.initInfo = initInfo;
        this.application = application;
    }

    @Override
    public void accept(T id) {
        if (id != null) {
            deviceId = String.valueOf(id);
        }
    }
}
