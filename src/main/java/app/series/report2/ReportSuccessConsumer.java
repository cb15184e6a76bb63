/*
 * Shared success handler for a series report. It ignores the ReportResponse contents and writes a
 * debug line under the SeriesRepository tag.
 */
package app.series.report2;

import app.image.LogUtils2;

import com.fenrivel.novel.rpc.model.ReportResponse;

import io.reactivex.functions.Consumer;

public final class ReportSuccessConsumer<T> implements Consumer<ReportResponse> {
    public static final ReportSuccessConsumer INSTANCE = new ReportSuccessConsumer();

    @Override // io.reactivex.functions.Consumer
    public void accept(ReportResponse reportResponse) {
        ReportResponse it = reportResponse;
        // The response's fields are not checked, so any response that arrives counts as success
        // here.
        LogUtils2.debugLog("SeriesRepository", "reportSeries success");
    }
}
