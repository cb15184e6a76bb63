package app.download.aidl;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.downloader.depend.DownloadEvent;

/**
 * A download listener that is also told when a task is intercepted.
 */
public interface DownloadExtEvent extends DownloadEvent {
    void onIntercept(DownloadInfo info);
}
