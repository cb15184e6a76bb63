package app.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Binder form of a download listener: one call for each status a task passes through, and the hash
 * code of the local listener it stands for.
 */
public interface AgeRangeReporter extends IInterface {
    int getListenerHashCode() throws RemoteException;

    void onPrepare(DownloadInfo downloadInfo) throws RemoteException;

    void onStart(DownloadInfo downloadInfo) throws RemoteException;

    void onIntercept(DownloadInfo downloadInfo) throws RemoteException;

    void onProgress(DownloadInfo downloadInfo) throws RemoteException;

    void onPause(DownloadInfo downloadInfo) throws RemoteException;

    void onSuccess(DownloadInfo downloadInfo) throws RemoteException;

    void onFailed(DownloadInfo downloadInfo, BaseException exception) throws RemoteException;

    void onCancel(DownloadInfo downloadInfo) throws RemoteException;

    void onRetry(DownloadInfo downloadInfo, BaseException exception) throws RemoteException;

    void onFirstStart(DownloadInfo downloadInfo) throws RemoteException;

    void onRetryDelay(DownloadInfo downloadInfo, BaseException exception) throws RemoteException;

    void onFirstSuccess(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * The in-process binder side: it answers for itself when asked for the interface.
     */
    abstract class Stub extends Binder implements AgeRangeReporter {
        public static final String DESCRIPTOR = "app.download.aidl.AgeRangeReporter";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
