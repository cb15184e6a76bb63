/*
 * Exposes a UriProvider as a UriAidl stub by calling the AIDL object held in its
 * UriProviderAdapter.
 */
package app.download.ipc;

import android.net.Uri;
import android.os.RemoteException;

import app.download.aidl.UriAidl;
import app.download.aidl.UriProvider;

public final class UriProxy extends UriAidl.Stub {

    public final UriProvider target;

    public UriProxy(UriProvider target) {

        this.target = target;
    }

    @Override
    public Uri getUri(String application, String namespace) throws RemoteException {
        // target must be a UriProviderAdapter, or this cast throws ClassCastException. A
        // RemoteException from the held object gives null.
        UriProviderAdapter holder = (UriProviderAdapter) target;
        try {
            return holder.remote.getUri(application, namespace);
        }
        catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return null;
    }
}
