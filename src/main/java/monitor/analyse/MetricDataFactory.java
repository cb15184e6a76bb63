/*
 * Builds a fresh MetricData in its initial state on each call; MonitorConfig falls back to it when
 * mask bit 8 is set.
 */
package monitor.analyse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MetricDataFactory extends Lambda implements Function0 {
    public static final MetricDataFactory INSTANCE = new MetricDataFactory();

    @Override
    public Object invoke() {
        return (new MetricData());
    }
    public MetricDataFactory() {
        super(0);
    }
}
