/*
 * Handles success for a download chain. It reports completion code 400 when the result's isExists
 * flag is set and 200 otherwise. For requestType 0 it also emits the whole-run timing metric and a
 * download_end event with status finish. It then notifies status 200 with the finished count and
 * calls the request's success listener.
 */
package app.download;

import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import core.monitor.EventReporter;
import reader.download.cache.DownloadStats;

import android.os.SystemClock;

import java.util.Objects;

import org.json.JSONObject;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * 下载完成的消费者。
 *
 * @property downloadManager 下载管理器。
 */
public final class DownloadFinishConsumer<T> implements Consumer<T> {

    public final BookDownloader downloadManager;

    public DownloadFinishConsumer(BookDownloader downloadManager) {
        this.downloadManager = downloadManager;
    }


    /**
     * 消费下载完成的结果。
     * 1. 报告下载完成的状态。
     * 2. 报告下载完成的详细信息。
     * 3. 执行下载完成的回调。
     *
     * @param it 下载结果。
     */
    @Override
    public void accept(T it) {
        DownloadResult result = (DownloadResult) it;
        BookDownloader downloader = this.downloadManager;
        Intrinsics.checkNotNullExpressionValue(result, "it");

        DownloadStats stats = downloader.stats;
        Objects.requireNonNull(stats);
        Intrinsics.checkNotNullParameter(result, "result");
        DownloadRequest req = result.request;
        stats.reportDownloadComplete(result.isExists ? 400 : 200, req.requestType);

        // book_download_time：统计下载流程耗时
        try {
            if (result.request.requestType == 0) {
                String bookId = result.request.bookId;
                int size = result.request.chapterIds.size();

                Long startTime = stats.startTimes.get(bookId);
                if (startTime != null) {
                    long longValue = startTime.longValue();
                    // The start time is removed even for results that already existed, so a later
                    // run for this book records a fresh start. The metric itself is sent only for
                    // real downloads.
                    stats.startTimes.remove(bookId);
                    if (!result.isExists) {
                        JSONObject result2 = new JSONObject();
                        JSONObject params = new JSONObject();
                        params.put("bookId", bookId);
                        params.put("size", size);

                        // This measures the whole run from the recorded start, while
                        // DownloadChaptersTask's download_ready_time stops before chapters are
                        // fetched.
                        long elapsedMillis = SystemClock.elapsedRealtime() - longValue;
                        result2.putOpt("download_book_time", elapsedMillis);
                        //埋点上报
                        EventReporter.report("book_download_time", null, result2, params);
                    }
                }

            }
        } catch (Exception e) {

        }


        // download_end：下载结束事件，status 为 finish
        if (req.requestType == 0) {
            String bookId = req.bookId;
            PageRecorder pageRecorder = req.eventParams;
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("status", "finish");
            stats.reportTabInfo(params, pageRecorder);
            ReportManager.reportEvent("download_end", params);
        }

        // Status 200 follows status 2 sent at start and status 3 sent before fetching.
        downloader.notifyStatus(200, result.request, result.finishedSize);

        DownloadRequest finishedRequest = result.request;
        if (finishedRequest.listener != null) {
            finishedRequest.listener.onSuccess(finishedRequest.bookId);
        }
    }
}
