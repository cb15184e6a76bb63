/*
 * Exposes a local RangeCallback as a Binder stub: each incoming handleRange call wraps its
 * PickerOptions argument in a VoidCallbackWrapper, leaving null as null, and returns the local
 * callback's boolean answer to the caller.
 */
package app.download.ipc;

import android.os.RemoteException;

import app.download.aidl.PickerOptions;
import app.download.aidl.RangeCallback;
import app.download.aidl.RangeCallbackAidl;

public final class BooleanRangeProxy extends RangeCallbackAidl.Stub {

    public final RangeCallback target;

    public BooleanRangeProxy(RangeCallback target) {

        this.target = target;
    }

    @Override
    public boolean handleRange(long value, long capacity, PickerOptions available) throws RemoteException {
        VoidCallbackWrapper wrapper = available == null ? null : new VoidCallbackWrapper(available);
        return target.handleRange(value, capacity, wrapper);
    }
}
