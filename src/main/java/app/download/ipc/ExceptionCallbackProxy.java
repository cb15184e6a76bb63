/*
 * Exposes an ErrorCallback as an ErrorCallbackAidl stub, passing the download info, exception and
 * status on unchanged. target must be an ErrorCallbackAdapter, because onError casts it; any other
 * ErrorCallback makes that cast throw ClassCastException.
 */
package app.download.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.download.aidl.ErrorCallback;
import app.download.aidl.ErrorCallbackAidl;

public final class ExceptionCallbackProxy extends ErrorCallbackAidl.Stub {

    public final ErrorCallback target;

    public ExceptionCallbackProxy(ErrorCallback target) {

        this.target = target;
    }

    @Override
    public void onError(DownloadInfo downloadInfo, BaseException exception, int errorStatus) throws RemoteException {
        ((ErrorCallbackAdapter) target).onError(downloadInfo,exception,errorStatus);
    }
}
