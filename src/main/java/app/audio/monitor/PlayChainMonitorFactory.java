/*
 * A no-argument function that builds a new PlayChainTraceMonitor; its INSTANCE feeds the lazy
 * holder that creates the shared monitor on first use.
 */
package app.audio.monitor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
