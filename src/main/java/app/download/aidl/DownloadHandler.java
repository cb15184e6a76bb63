package app.download.aidl;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Handles a download that it says it can handle.
 */
public interface DownloadHandler {
    void handle(DownloadInfo downloadInfo) throws BaseException;

    boolean canHandle(DownloadInfo downloadInfo);
}
