/*
 * Player state provider stub whose position is the wall clock and whose page recorders are new
 * empty ones.
 */
package app.player.stub;

import app.report.PageRecorder;
import app.lorderex.service.provider.PlayerStateProvider;

/** 时钟实现 */
public final class StubClock implements PlayerStateProvider {

    @Override
    public void setMuted(boolean code) {

    }

    @Override
    public long getPosition() {
        // Epoch milliseconds from the system clock, so the value rises between calls whatever the
        // player does.
        return System.currentTimeMillis();
    }

    @Override
    public PageRecorder getCurrentInfo() {
        return new PageRecorder("", "", "", null);
    }

    @Override
    public PageRecorder obtainSource(Object viewOrContext, boolean includeExtra) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewOrContext, "viewOrContext");
        // A new recorder on each call, built from three empty strings and null.
        return new PageRecorder("", "", "", null);
    }
}
