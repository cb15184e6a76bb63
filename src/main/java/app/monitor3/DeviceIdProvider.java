/*
 * Supplies a device id now or later through a callback, which may be null.
 */
package app.monitor3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DeviceIdProvider {

    interface DeviceIdCallback {
        void onDeviceId(@Nullable String id);
    }

    @Nullable
    String getDeviceId();

    void registerCallback(@NonNull DeviceIdCallback callback);
}
