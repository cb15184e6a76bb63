/*
 * Runs the monitor's onFlush callback with the monitor itself, but only if CoverMonitor.instance
 * is non-null when the task runs. Otherwise it does nothing.
 */
package book.mall.cover.monitor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportFlushAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ReportFlushAction INSTANCE = new ReportFlushAction();

    public ReportFlushAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        CoverMonitor coverMonitor = CoverMonitor.instance;
        if (coverMonitor != null) {
            coverMonitor.onFlush.invoke(coverMonitor);
        }
        return Unit.INSTANCE;
    }
}
