/*
 * Lets code that expects a local ErrorCallback report failures to a binder object, forwarding each
 * onError with its three arguments unchanged.
 */
package app.download.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.download.aidl.ErrorCallback;
import app.download.aidl.ErrorCallbackAidl;

/**
 * Local ErrorCallback over a remote ErrorCallbackAidl; a RemoteException is logged and dropped.
 */
public final class ErrorCallbackAdapter implements ErrorCallback {
    public final ErrorCallbackAidl remote;

    public ErrorCallbackAdapter(ErrorCallbackAidl remote) {
        this.remote = remote;
    }

    @Override
    public void onError(DownloadInfo downloadInfo, BaseException exception, int errorStatus) {
        try {
            remote.onError(downloadInfo, exception, errorStatus);
        } catch (RemoteException e) {
            // The caller is never told when the remote side fails, so a lost error report goes
            // unnoticed.
            e.printStackTrace();
        }
    }
}
