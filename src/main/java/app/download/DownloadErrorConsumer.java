/*
 * Handles the terminal error of a download chain. It classifies the failure into one status code
 * for DownloadStats and, for requestType 0, emits a download_end event with status stop. It then
 * logs the error, hands it to the task center dispatcher, removes the request from the downloader,
 * and finally notifies the request's listener if there is one.
 */
package app.download;

import analytics.event.Params;
import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.task.TaskCenterProxy;
import reader.download.cache.DownloadStats;

import java.util.Objects;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Consumer;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 下载错误的消费者。
 *
 * @property downloadManager 下载管理器。
 * @property request 下载请求对象。
 */
public final class DownloadErrorConsumer<T> implements Consumer<T> {

    public final BookDownloader downloadManager;
    public final DownloadRequest request;

    public DownloadErrorConsumer(BookDownloader downloadManager, DownloadRequest request) {
        this.downloadManager = downloadManager;
        this.request = request;
    }

    /**
     * 消费下载错误事件。
     * 1. 按错误类型报告下载失败的状态码。
     * 2. 向任务中心分发下载错误的详细信息。
     * 3. 移除下载请求。
     * 4. 执行下载错误的回调。
     *
     * @param it 下载错误的异常。
     */
    @Override
    public void accept(T it) {
        Throwable throwable = (Throwable) it;
        BookDownloader downloader = this.downloadManager;
        DownloadRequest req = this.request;
        Intrinsics.checkNotNullExpressionValue(throwable, "throwable");

        DownloadStats stats = downloader.stats;
        Objects.requireNonNull(stats);
        Intrinsics.checkNotNullParameter(req, "request");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // String.valueOf gives the class name plus the message, so the text matches below also hit
        // exception class names such as InterruptedException.
        String errorText = String.valueOf(throwable);

        // 网络中断：异常本身或组合异常中任一异常的信息为网络中断
        boolean networkAborted = AppUtils.isNetworkError(throwable.getMessage());
        if (!networkAborted && throwable instanceof CompositeException) {
            for (Throwable exception : ((CompositeException) throwable).getExceptions()) {
                if (AppUtils.isNetworkError(exception.getMessage())) {
                    networkAborted = true;
                    break;
                }
            }
        }

        // The checks run in order and the first match wins: network error 404, interruption text
        // 406, timeout text 403, ErrorCodeException code 402 as DownloadChaptersTask throws it
        // 402, the directory info path in the text 401, subCode -1 401, anything else 405. So a
        // 402 whose text also mentions an interruption reports 406.
        if (networkAborted) {
            stats.reportDownloadComplete(404, req.requestType);
        } else if (StringsKt.contains(errorText, "InterruptedException", false)) {
            stats.reportDownloadComplete(406, req.requestType);
        } else if (StringsKt.contains(errorText, "ERR_MELVEREN_APP_TIMED_OUT", false)) {
            stats.reportDownloadComplete(403, req.requestType);
        } else {
            boolean isErrorCodeException = throwable instanceof ErrorCodeException;
            if (isErrorCodeException && ((ErrorCodeException) throwable).code == 402) {
                stats.reportDownloadComplete(402, req.requestType);
            } else if (StringsKt.contains(errorText, "i18n_novel/book/directory/info", false)) {
                stats.reportDownloadComplete(401, req.requestType);
            } else if (isErrorCodeException && ((ErrorCodeException) throwable).subCode == -1) {
                stats.reportDownloadComplete(401, req.requestType);
            } else {
                stats.reportDownloadComplete(405, req.requestType);
            }
        }

        // download_end：下载结束事件，status 为 stop
        if (req.requestType == 0) {
            String bookId = req.bookId;
            PageRecorder pageRecorder = req.eventParams;
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("status", "stop");
            stats.reportTabInfo(params, pageRecorder);
            ReportManager.reportEvent("download_end", params);
        }


        // 任务中心记录错误并分发
        Intrinsics.checkNotNullParameter(req, "request");
        Intrinsics.checkNotNullParameter(throwable, "e");
        LogUtils2.errorLogAlt("BookDownload", "DOWNLOAD-ERR! " + req + " " + throwable);
        TaskCenterProxy taskCenter = TaskCenterProxy.Holder.instance;
        taskCenter.dispatcher.dispatch(new DispatchErrorTask(downloader, req, throwable));

        // The request is removed here, but its subscription entry in runningTasks is left
        // untouched by this consumer.
        downloader.removeRequest(req);

        if (req.listener != null) {
            // The listener is called last, after all reporting and cleanup are done.
            req.listener.onError(req.bookId, throwable);
        }
    }
}
