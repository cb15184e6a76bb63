/*
 * An idle task that applies one cover result. It removes the id from the pending set and, only if
 * the id was there, files it as release, success or fail, with release checked first. It then
 * flushes the report once pending is empty. For example, with pending {a}, a success for "a" gives
 * successIds {a} and an empty pending set, so monitoring is disabled and flushReport(false) runs.
 */
package book.mall.cover.monitor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportCoverAction extends Lambda<Unit> implements Function0<Unit> {
    public final String id;
    public final boolean isRelease;
    public final boolean isSuccess;

    public ReportCoverAction(String id, boolean isRelease, boolean isSuccess) {
        super(0);
        this.id = id;
        this.isRelease = isRelease;
        this.isSuccess = isSuccess;
    }

    @Override
    public final Unit invoke() {
        CoverMonitor.Companion companion = CoverMonitor.Companion;
        // Membership is read before the removal, because after it the id is gone either way.
        boolean contains = companion.getPendingIds().contains(id);
        companion.getPendingIds().remove(id);
        // only covers found during traversal are counted
        if (contains) {
            if (isRelease) {
                CoverMonitor.releaseIds.getValue().add(id);
            } else if (isSuccess) {
                CoverMonitor.successIds.getValue().add(id);
            } else {
                CoverMonitor.failIds.getValue().add(id);
            }
        }
        // This check runs even for ids that were never pending. A late report on an empty pending
        // set therefore also reaches flushReport, which does nothing once instance is null.
        if (companion.getPendingIds().isEmpty()) {
            CoverMonitor.isEnabled = false;
            companion.flushReport(false);
        }
        return Unit.INSTANCE;
    }
}
