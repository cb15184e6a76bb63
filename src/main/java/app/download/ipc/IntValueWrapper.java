/*
 * Adapts an AIDL UgStateProvider to the local IndexProvider interface, the reverse of IndexProxy.
 */
package app.download.ipc;

import android.os.RemoteException;

import app.download.aidl.UgStateProvider;
import app.download.core.IndexProvider;

public final class IntValueWrapper implements IndexProvider {

    public final UgStateProvider target;

    public IntValueWrapper(UgStateProvider target) {
        this.target = target;
    }

    @Override
    public int getIndex(long val) {
        try {
            return target.getIndex(val);
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failed Binder call yields 0, which callers cannot tell apart from a real index of
            // 0.
            return 0;
        }
    }
}
