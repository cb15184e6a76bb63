/*
 * Declares a download task listener's callbacks, each given the task's DownloadInfo; the failure
 * and retry ones also get the BaseException behind them.
 */
package app.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * A download task's listener: one callback for each status the task passes through.
 */
public interface DownloadEvent {
    void onPrepare(DownloadInfo info);

    void onStart(DownloadInfo info);

    void onFirstStart(DownloadInfo info);

    void onProgress(DownloadInfo info);

    void onPause(DownloadInfo info);

    void onCanceled(DownloadInfo info);

    /**
     * Spelled onSuccessed here but onSuccess in AgeRangeReporter; the same holds for onCanceled
     * and onCancel.
     */
    void onSuccessed(DownloadInfo info);

    void onFirstSuccess(DownloadInfo info);

    void onFailed(DownloadInfo info, BaseException exception);

    void onRetry(DownloadInfo info, BaseException exception);

    void onRetryDelay(DownloadInfo info, BaseException exception);
}
