/*
 * Routes errors from the short-video player. Throwables from cases that should be unreachable go
 * to PushUtils.reportThrowable, while ordinarily reported errors are only written to the error
 * log. Both methods reject a null throwable.
 */
package app.series.docker;

import app.image.LogUtils2;
import push.util.PushUtils;
import app.shortvideo.reporting.ErrorHandler;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesErrorReporter implements ErrorHandler {

    @Override
    public void ensureNotReachHere(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "t");
        PushUtils.reportThrowable(th);
    }

    @Override
    public void report(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        LogUtils2.errorLog("SeriesF-ExtraProvider", "", th);
    }
}
