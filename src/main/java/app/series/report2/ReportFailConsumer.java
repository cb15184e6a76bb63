package app.series.report2;

import app.image.LogUtils2;

import x.a.f0.Consumer;

/**
 * Error side of the series report. It logs the throwable under the same tag as the success path.
 */
public final class ReportFailConsumer<T> implements Consumer<Throwable> {
    public static final ReportFailConsumer INSTANCE = new ReportFailConsumer();

    @Override // x.a.f0.Consumer
    public void accept(Throwable th) {
        Throwable it = th;
        LogUtils2.errorLog("SeriesRepository", "reportSeries fail", it);
    }
}
