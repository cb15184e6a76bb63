/*
 * Exposes a local FlagProvider as a FlagAidl stub, returning isFlagSet's answer unchanged on the
 * incoming thread.
 */
package app.download.ipc;

import android.os.RemoteException;

import app.download.aidl.FlagAidl;
import app.download.aidl.FlagProvider;

public final class FlagProxy extends FlagAidl.Stub {

    public final FlagProvider target;

    public FlagProxy(FlagProvider target) {

        this.target = target;
    }

    @Override
    public boolean isFlagSet() throws RemoteException {
        return target.isFlagSet();
    }
}
