package app.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Binder form of the download depend that decides whether a download may start, resume or retry.
 */
public interface DownloadQueryAidl extends IInterface {
    boolean canStart(DownloadInfo downloadInfo) throws RemoteException;

    boolean canResume(DownloadInfo downloadInfo) throws RemoteException;

    boolean canRetry(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * The in-process binder side: it answers for itself when asked for the interface.
     */
    abstract class Stub extends Binder implements DownloadQueryAidl {
        public static final String DESCRIPTOR = "app.download.aidl.DownloadQueryAidl";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
