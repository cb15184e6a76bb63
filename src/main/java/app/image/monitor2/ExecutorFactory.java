/*
 * Zero-argument function whose invoke creates a new single-thread executor through AppUtils on
 * every call; FizzoImageMonitor passes INSTANCE to lazyUnsafe to build its executor field.
 */
package app.image.monitor2;

import app.util2.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExecutorFactory extends Lambda implements Function0 {
    public static final ExecutorFactory INSTANCE = new ExecutorFactory();

    public ExecutorFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return AppUtils.newSingleThreadExecutor("FizzoImageMonitor$executor$2");
    }
}
