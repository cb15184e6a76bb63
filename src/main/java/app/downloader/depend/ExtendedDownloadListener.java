package app.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * A listener that is also told when a task waits for its asynchronous handler.
 */
public interface ExtendedDownloadListener extends DownloadEvent {
    void onAsyncHandlerWaiting(DownloadInfo info);
}
