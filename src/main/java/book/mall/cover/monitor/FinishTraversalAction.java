/*
 * Runs at idle time after finishTraversal. It replaces FizzoImageMonitor's first-screen uris with
 * the loading ids, marks that monitor's latch done and counts it down. It then flushes the cover
 * report if no cover is still pending.
 */
package book.mall.cover.monitor;

import java.util.HashSet;
import java.util.Set;

import app.image.monitor2.FizzoImageMonitor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FinishTraversalAction extends Lambda<Unit> implements Function0<Unit> {
    public static final FinishTraversalAction INSTANCE = new FinishTraversalAction();

    public FinishTraversalAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        FizzoImageMonitor.Helper companion = FizzoImageMonitor.helper;
        CoverMonitor.Companion monitorCompanion = CoverMonitor.Companion;
        HashSet<String> loadingIds = monitorCompanion.getLoadingIds();
        Intrinsics.checkNotNullParameter(loadingIds, "list");
        Set<String> firstScreenUris = FizzoImageMonitor.firstScreenUris;
        // Clearing before addAll replaces the contents instead of merging with an earlier list.
        firstScreenUris.clear();
        firstScreenUris.addAll(loadingIds);
        FizzoImageMonitor.latchDone = true;
        FizzoImageMonitor.latch.getValue().countDown();
        // When pending is already empty, for example because no covers were found, no
        // ReportCoverAction is left to trigger the flush, so it happens here. If a flush already
        // ran, flushReport does nothing because instance is null.
        if (monitorCompanion.getPendingIds().isEmpty()) {
            CoverMonitor.isEnabled = false;
            monitorCompanion.flushReport(false);
        }
        return Unit.INSTANCE;
    }
}
