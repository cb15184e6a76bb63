/*
 * Adapts an AIDL OnTimeSelectListener to the local DownloadHandler interface, the reverse of
 * DownloadListenerStub.
 */
package app.download.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.download.aidl.DownloadHandler;
import app.download.aidl.OnTimeSelectListener;

public final class DownloadListenerWrapper implements DownloadHandler {

    public final OnTimeSelectListener target;

    public DownloadListenerWrapper(OnTimeSelectListener target) {
        this.target = target;
    }

    @Override
    public void handle(DownloadInfo downloadInfo) throws BaseException {
        try {
            target.handle(downloadInfo);
        } catch (RemoteException e) {
            // A failed Binder call becomes a BaseException with code 1008 and the RemoteException
            // as its cause, so it reaches callers through handle's declared exception type.
            throw new BaseException(1008, e);
        }
    }

    @Override
    public boolean canHandle(DownloadInfo downloadInfo) {
        try {
            return target.canHandle(downloadInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failed call answers false, the same answer as a real refusal.
            return false;
        }
    }
}
