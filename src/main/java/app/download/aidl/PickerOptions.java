package app.download.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder form of VoidCallback: a call with no arguments and no result.
 */
public interface PickerOptions extends IInterface {
    void call() throws RemoteException;
}
