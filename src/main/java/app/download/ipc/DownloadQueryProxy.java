/*
 * Exposes a SubmitSuccessConsumer as a DownloadQueryAidl stub by reaching through it to the
 * DownloadQueryAidl held in a CallbackHolder. Each of the three checks casts target, asks the held
 * object, and answers false when that call throws RemoteException.
 */
package app.download.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.download.aidl.DownloadQueryAidl;
import app.download.aidl.SubmitSuccessConsumer;

public final class DownloadQueryProxy extends DownloadQueryAidl.Stub {

    public final SubmitSuccessConsumer target;

    public DownloadQueryProxy(SubmitSuccessConsumer target) {

        this.target = target;
    }

    @Override
    public boolean canStart(DownloadInfo downloadInfo) throws RemoteException {
        // target must be a CallbackHolder; any other SubmitSuccessConsumer makes this cast throw
        // ClassCastException, which escapes to the caller.
        CallbackHolder holder = (CallbackHolder) target;
        try {
            return holder.target.canStart(downloadInfo);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean canResume(DownloadInfo downloadInfo) throws RemoteException {
        CallbackHolder holder = (CallbackHolder) target;
        try {
            return holder.target.canResume(downloadInfo);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean canRetry(DownloadInfo downloadInfo) throws RemoteException {
        CallbackHolder holder = (CallbackHolder) target;
        try {
            return holder.target.canRetry(downloadInfo);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return false;
    }
}
