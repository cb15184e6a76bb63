/*
 * Hooks into subscription of a download chain. It stores the chain's Disposable in the
 * downloader's running-task map, keyed by request, so DownloadCancelAction can later find and
 * dispose it. It also notifies status 2 with zero finished chapters.
 */
package app.download;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * 下载任务开始的消费者。
 *
 * @property downloadManager 下载管理器。
 * @property request 下载请求对象。
 */
public final class DownloadStartConsumer<T> implements Consumer<T> {

    public final BookDownloader downloadManager;
    public final DownloadRequest request;

    public DownloadStartConsumer(BookDownloader downloadManager, DownloadRequest request) {
        this.downloadManager = downloadManager;
        this.request = request;
    }

    /**
     * 记录正在运行的下载任务并通知开始状态。
     *
     * @param it 下载任务的Disposable。
     */
    @Override
    public void accept(T it) {
        Disposable disposable = (Disposable) it;
        BookDownloader downloader = this.downloadManager;
        DownloadRequest req = this.request;
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        downloader.runningTasks.put(req, disposable);
        // Progress starts at 0; DownloadChaptersTask later sends status 3 with the count of
        // chapters already present.
        downloader.notifyStatus(2, req, 0);
    }
}
