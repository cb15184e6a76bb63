/*
 * Exposes a local IndexProvider as a UgStateProvider stub, passing the long argument to getIndex
 * and returning its int result unchanged.
 */
package app.download.ipc;

import android.os.RemoteException;

import app.download.aidl.UgStateProvider;
import app.download.core.IndexProvider;

public final class IndexProxy extends UgStateProvider.Stub {

    public final IndexProvider target;

    public IndexProxy(IndexProvider target) {

        this.target = target;
    }

    @Override
    public int getIndex(long startTime) throws RemoteException {
        return target.getIndex(startTime);
    }
}
