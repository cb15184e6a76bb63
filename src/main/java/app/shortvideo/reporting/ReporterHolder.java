/*
 * Zero-argument Kotlin function object whose invoke fetches getSubtitleInfo() from the shared
 * SeriesPlayerDelegate services; CrashReporter wraps it in a Lazy and casts the result to
 * ErrorHandler.
 */
package app.shortvideo.reporting;

import lorderex.delegate.service.SeriesPlayerDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReporterHolder extends Lambda implements Function0 {
    public static final ReporterHolder INSTANCE = new ReporterHolder();

    public ReporterHolder() {
        super(0);
    }

    @Override
    public Object invoke() {
        return SeriesPlayerDelegate.INSTANCE.services.getSubtitleInfo();
    }
}
