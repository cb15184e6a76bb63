package app.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Binder form of DownloadHandler.
 */
public interface OnTimeSelectListener extends IInterface {
    void handle(DownloadInfo downloadInfo) throws RemoteException;

    boolean canHandle(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * The in-process binder side: it answers for itself when asked for the interface.
     */
    abstract class Stub extends Binder implements OnTimeSelectListener {
        public static final String DESCRIPTOR = "app.download.aidl.OnTimeSelectListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
