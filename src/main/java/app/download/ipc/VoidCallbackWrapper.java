/*
 * Adapts an AIDL PickerOptions to the local VoidCallback interface; BooleanRangeProxy builds one
 * for each handleRange call, and a failed call is only logged.
 */
package app.download.ipc;

import android.os.RemoteException;

import app.download.aidl.PickerOptions;
import app.download.aidl.VoidCallback;

public final class VoidCallbackWrapper implements VoidCallback {

    public final PickerOptions delegate;

    public VoidCallbackWrapper(PickerOptions delegate) {
        this.delegate = delegate;
    }

    @Override
    public void call() {
        // AIDL Exception
        try {
            delegate.call();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
