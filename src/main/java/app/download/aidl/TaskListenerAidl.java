package app.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder form of TaskListener.
 */
public interface TaskListenerAidl extends IInterface {
    boolean handle(ListCallbackAidl callback) throws RemoteException;

    /**
     * The in-process binder side: it answers for itself when asked for the interface.
     */
    abstract class Stub extends Binder implements TaskListenerAidl {
        public static final String DESCRIPTOR = "app.download.aidl.TaskListenerAidl";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
