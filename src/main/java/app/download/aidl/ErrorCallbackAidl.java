package app.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Binder form of ErrorCallback.
 */
public interface ErrorCallbackAidl extends IInterface {
    void onError(DownloadInfo downloadInfo, BaseException exception, int errorStatus) throws RemoteException;

    /**
     * The in-process binder side: it answers for itself when asked for the interface.
     */
    abstract class Stub extends Binder implements ErrorCallbackAidl {
        public static final String DESCRIPTOR = "app.download.aidl.ErrorCallbackAidl";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
