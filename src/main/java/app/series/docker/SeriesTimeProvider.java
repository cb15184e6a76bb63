/*
 * Implements PlayerStateProvider with placeholder data: getPosition returns
 * System.currentTimeMillis, both recorder methods return a new PageRecorder of empty strings and
 * null, and setMuted does nothing.
 */
package app.series.docker;

import app.lorderex.service.provider.PlayerStateProvider;
import app.report.PageRecorder;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesTimeProvider implements PlayerStateProvider {

    @Override
    public long getPosition() {
        return System.currentTimeMillis();
    }

    @Override
    public PageRecorder getCurrentInfo() {
        return new PageRecorder("", "", "", null);
    }

    @Override
    public PageRecorder obtainSource(Object obj, boolean bool) {
        Intrinsics.checkNotNullParameter(obj, "viewOrContext");
        return new PageRecorder("", "", "", null);
    }

    @Override
    public void setMuted(boolean z) {
    }
}
