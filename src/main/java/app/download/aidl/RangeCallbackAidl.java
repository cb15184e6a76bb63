package app.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder form of RangeCallback.
 */
public interface RangeCallbackAidl extends IInterface {
    boolean handleRange(long value, long capacity, PickerOptions available) throws RemoteException;

    /**
     * The in-process binder side: it answers for itself when asked for the interface.
     */
    abstract class Stub extends Binder implements RangeCallbackAidl {
        public static final String DESCRIPTOR = "app.download.aidl.RangeCallbackAidl";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
