package app.audio.monitor;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Builds the PlayChainTraceMonitor held by lazyInstance.
 */
public final class PlayChainMonitorFactory extends Lambda implements Function0 {
    public final static PlayChainMonitorFactory INSTANCE = new PlayChainMonitorFactory();

    public PlayChainMonitorFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new PlayChainTraceMonitor(null);
    }
}
