/*
 * Shared error handler that logs a failed series report, including the throwable, under the
 * SeriesRepository tag.
 */
package app.series.report2;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class ReportFailConsumer<T> implements Consumer<Throwable> {
    public static final ReportFailConsumer INSTANCE = new ReportFailConsumer();

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable th) {
        Throwable it = th;
        // Only logging happens here; the failure is not passed on or retried.
        LogUtils2.errorLog("SeriesRepository", "reportSeries fail", it);
    }
}
