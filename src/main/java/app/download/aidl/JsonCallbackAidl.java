package app.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder form of ProfileSettingsView; the JSON travels as text.
 */
public interface JsonCallbackAidl extends IInterface {
    void onJsonReceived(String content) throws RemoteException;

    int[] getValues() throws RemoteException;

    String getText() throws RemoteException;

    /**
     * The in-process binder side: it answers for itself when asked for the interface.
     */
    abstract class Stub extends Binder implements JsonCallbackAidl {
        public static final String DESCRIPTOR = "app.download.aidl.JsonCallbackAidl";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
