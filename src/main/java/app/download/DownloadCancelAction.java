/*
 * Cleans up when a download request ends. It takes the request's entry out of the downloader's
 * running-task map and disposes the subscription if it is still live. It then removes the request
 * and lets the downloader start the next task.
 */
package app.download;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

/**
 * 下载结束时执行的动作。
 *
 * @property downloadManager 下载管理器。
 * @property request 下载请求对象。
 */
public final class DownloadCancelAction implements Action {
    public final BookDownloader downloadManager;
    public final DownloadRequest request;

    public DownloadCancelAction(BookDownloader downloadManager, DownloadRequest request) {
        this.downloadManager = downloadManager;
        this.request = request;
    }


    /**
     * 执行下载结束的动作。
     * 1. 取消下载任务。
     * 2. 移除下载请求。
     * 3. 执行下一个下载任务。
     */
    @Override
    public final void run() {
        BookDownloader downloader = this.downloadManager;
        DownloadRequest req = this.request;
        // remove returns null when DownloadStartConsumer never registered this request, which is
        // why the null check follows.
        Disposable disposable = downloader.runningTasks.remove(req);

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        downloader.removeRequest(req);
        downloader.autoExecuteNextTask();
    }
}
