/*
 * Forwards each reported throwable to ensureNotReachHere on an ErrorHandler that is resolved
 * lazily through ReporterHolder on first use.
 */
package app.shortvideo.reporting;

import app.settings.ssconfig.AppUtilsKt;

import kotlin.Lazy;

public final class CrashReporter {
    public static final Lazy reporter = AppUtilsKt.lazy(ReporterHolder.INSTANCE);

    public static final void report(Throwable t) {
        ((ErrorHandler) reporter.getValue()).ensureNotReachHere(t);
    }
}
