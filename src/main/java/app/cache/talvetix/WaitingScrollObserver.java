/*
 * Blocks the calling thread while the fragment is still loading more of its first page, but only
 * for scroll or bottom-show events, then reports how long it waited. The latch's loading flag
 * stops a second event from starting another wait while one is running.
 */
package app.cache.talvetix;

import app.image.LogUtils2;
import app.settings.ssconfig.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WaitingScrollObserver extends Lambda<Unit> implements Function0<Unit> {

    public final FirstPageLatch latch;
    public final String reason;

    public WaitingScrollObserver(FirstPageLatch firstPageLatch, String reason) {
        super(0);
        this.latch = firstPageLatch;
        this.reason = reason;
    }

    @Override
    public Unit invoke() {
        // Other reasons, and calls made while a wait is already running, return at once.
        if (!this.latch.loading && kotlin.collections.CollectionsKt.listOf(new String[]{"scroll_rv", "bottom_show"}).contains(this.reason)) {
            this.latch.loading = true;
            if (this.latch.fragment.firstPageMoreLoading) {
                this.latch.startTime = System.currentTimeMillis();
                // Block until the fragment finishes loading more of the first page
                while (this.latch.fragment.firstPageMoreLoading) {
                    try {
                        // The fragment flag is checked again after each wake; an error from await
                        // is passed to toResultFailure and the loop goes on.
                        this.latch.await();
                    } catch (Throwable th) {
                        AppUtilsKt.toResultFailure(th);
                    }
                }
                long currentTimeMillis = System.currentTimeMillis();
                FirstPageLatch firstPageLatch = this.latch;
                // A wait that starts at 2000 and ends at 2600 reports 600.
                long waitingTime = currentTimeMillis - firstPageLatch.startTime;
                firstPageLatch.reportWaitingStatus(true, this.reason, waitingTime);
                LogUtils2.debugLogAlt("FirstPageLoadReport", "observeLoadFirstPageStatus2: " + this.reason + ", " + waitingTime);
            }
            // Cleared on every path that passed the check, so a later event can wait again.
            this.latch.loading = false;
        }
        return Unit.INSTANCE;
    }
}
