package app.download.aidl;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Told about a download that failed.
 */
public interface ErrorCallback {
    void onError(DownloadInfo downloadInfo, BaseException exception, int errorStatus);
}
