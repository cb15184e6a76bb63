/*
 * Defines a Binder interface with one call that carries two strings and a list across processes.
 * The stub receives transactions and dispatches them to its own notifyPayload. The proxy wraps a
 * remote IBinder and turns calls into transactions. Both sides must use transaction code 1 and
 * write and read the interface token, both strings and the list in the same order.
 */
package app.push.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;


import java.util.ArrayList;
import java.util.List;

/**
 * AIDL interface for cross-process calls.
 */
public interface CrossProcessService extends IInterface {

    void notifyPayload(String payloadType, String payload, List payloadList) throws RemoteException;

    abstract class CrossProcessStub extends Binder implements CrossProcessService {

        public static final int CODE_BASE = 0;

        public CrossProcessStub() {
            // Registers this object under the descriptor, so queryLocalInterface on this binder
            // returns it directly within the same process.
            attachInterface(this, "com.ss.android.push_common_lib.ICrossProcessAIDL");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Throws a SecurityException when the parcel's interface token differs from
                    // this descriptor.
                    data.enforceInterface("com.ss.android.push_common_lib.ICrossProcessAIDL");
                    String type = data.readString();
                    String payload = data.readString();
                    // Elements are unparcelled with this class's class loader, so any custom
                    // Parcelable types in the list must be loadable by it.
                    ArrayList list = data.readArrayList(getClass().getClassLoader());
                    notifyPayload(type, payload, list);
                    // Marks success in the reply, so the proxy's readException returns normally.
                    reply.writeNoException();
                    return true;
                // interface descriptor query
                case 1598968902:
                    reply.writeString("com.ss.android.push_common_lib.ICrossProcessAIDL");
                    return true;
                default:
                    // Codes not handled here fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() { return this; }

        public static class CrossProcessProxy implements CrossProcessService {

            public IBinder remote;

            public CrossProcessProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void notifyPayload(String type, String payload, List list) throws RemoteException {
                // Both parcels come from a pool, and the finally block returns them whether the
                // transaction succeeds or throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.push_common_lib.ICrossProcessAIDL");
                    data.writeString(type);
                    data.writeString(payload);
                    data.writeList(list);
                    // Flags 0 makes this a blocking call that waits for the remote onTransact to
                    // finish.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows on the calling side any exception the remote side wrote into the
                    // reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() { return this.remote; }
        }
    }
}
