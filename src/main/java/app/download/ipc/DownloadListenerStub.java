/*
 * Exposes a local DownloadHandler to other processes as an OnTimeSelectListener stub, forwarding
 * both calls on whatever thread they arrive on.
 */
package app.download.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.download.aidl.DownloadHandler;
import app.download.aidl.OnTimeSelectListener;

public final class DownloadListenerStub extends OnTimeSelectListener.Stub {

    public final DownloadHandler target;

    public DownloadListenerStub(DownloadHandler target) {

        this.target = target;
    }

    @Override
    public void handle(DownloadInfo downloadInfo) throws RemoteException {
        try {
            target.handle(downloadInfo);
        } catch (BaseException exception) {

            // This handle may declare only RemoteException, so the handler's BaseException leaves
            // as an IllegalArgumentException that keeps it as the cause.
            throw new IllegalArgumentException(exception);
        }
    }

    @Override
    public boolean canHandle(DownloadInfo downloadInfo) throws RemoteException {
        return target.canHandle(downloadInfo);
    }
}
