/*
 * Mirrors ListCallback's two calls for binder use, each able to throw RemoteException; it declares
 * no Stub.
 */
package app.download.aidl;

import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

/**
 * Binder form of ListCallback.
 */
public interface ListCallbackAidl extends IInterface {
    void onResult(List<String> list) throws RemoteException;

    boolean isReady() throws RemoteException;
}
