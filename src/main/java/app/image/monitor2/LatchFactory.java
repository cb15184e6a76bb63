/*
 * Zero-argument function creating a new CountDownLatch with count one per invoke;
 * FizzoImageMonitor builds its static latch from INSTANCE, and ReportTask waits on it.
 */
package app.image.monitor2;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LatchFactory extends Lambda implements Function0 {
    public static final LatchFactory INSTANCE = new LatchFactory();

    public LatchFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new CountDownLatch(1);
    }
}
