/*
 * Adapts an AIDL ListCallbackAidl to the local ListCallback interface; TaskListenerProxy builds
 * one for each incoming handle call.
 */
package app.download.ipc;

import android.os.RemoteException;

import java.util.List;

import app.download.aidl.ListCallback;
import app.download.aidl.ListCallbackAidl;

public final class ListCallbackWrapper implements ListCallback {

    public final ListCallbackAidl delegate;

    public ListCallbackWrapper(ListCallbackAidl delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(List<String> var) {
        // AIDL Exception
        try {
            delegate.onResult(var);
        } catch (RemoteException e) {
            // A failed delivery is only logged, and the list is lost.
            e.printStackTrace();
        }
    }

    @Override
    public boolean isReady() {
        // AIDL Exception
        try {
            return delegate.isReady();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed check answers false, the same answer as not ready.
        return false;
    }
}
