/*
 * Error handler that drops every throwable. Both methods only reject null, so nothing is logged or
 * rethrown.
 */
package app.player.stub;

import app.shortvideo.reporting.ErrorHandler;

/** 错误处理服务 */
public final class StubErrorHandler implements ErrorHandler {
    @Override
    public void report(Throwable e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void ensureNotReachHere(Throwable t) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
    }

}
