/*
 * Exposes a local BottomTipsLongClickAction as a CountAidl stub, passing getCount's two int
 * arguments straight through and returning its long result unchanged.
 */
package app.download.ipc;

import android.os.RemoteException;

import app.download.aidl.CountAidl;
import app.download.core.BottomTipsLongClickAction;

public final class CountProxy extends CountAidl.Stub {

    public final BottomTipsLongClickAction target;

    public CountProxy(BottomTipsLongClickAction target) {

        this.target = target;
    }

    @Override
    public long getCount(int identifier, int offset) throws RemoteException {
        return target.getCount(identifier, offset);
    }
}
