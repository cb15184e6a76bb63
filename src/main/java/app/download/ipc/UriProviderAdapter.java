/*
 * Lets code that asks a local UriProvider get its Uri from a binder object, passing both strings
 * through unchanged.
 */
package app.download.ipc;

import android.net.Uri;
import android.os.RemoteException;

import app.download.aidl.UriAidl;
import app.download.aidl.UriProvider;

/**
 * Local UriProvider over a remote UriAidl; a RemoteException gives a null Uri.
 */
public final class UriProviderAdapter implements UriProvider {
    public final UriAidl remote;

    public UriProviderAdapter(UriAidl remote) {
        this.remote = remote;
    }

    @Override
    public Uri getUri(String application, String namespace) {
        try {
            return remote.getUri(application, namespace);
        } catch (RemoteException e) {
            e.printStackTrace();
            // Callers must handle null, which here also stands for a failed remote call.
            return null;
        }
    }
}
