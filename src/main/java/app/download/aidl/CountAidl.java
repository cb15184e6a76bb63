package app.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder form of app.download.core.BottomTipsLongClickAction.
 */
public interface CountAidl extends IInterface {
    long getCount(int identifier, int offset) throws RemoteException;

    /**
     * The in-process binder side: it answers for itself when asked for the interface.
     */
    abstract class Stub extends Binder implements CountAidl {
        public static final String DESCRIPTOR = "app.download.aidl.CountAidl";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
