package app.downloader.utils;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.downloader.depend.DownloadMonitorDepend;

/**
 * A task monitor that forwards to its counterpart in another process.
 */
public class MonitorDependProxy implements DownloadMonitorDepend {

    public final Remote remote;

    public MonitorDependProxy(Remote remote) {
        this.remote = remote;
    }

    /**
     * The binder side of the monitor.
     */
    public interface Remote {
        void monitorLogSend(DownloadInfo info, BaseException exception, int status) throws RemoteException;
    }
}
