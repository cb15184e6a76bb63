/*
 * A one-count latch tied to a tab fragment; it records when a scroll starts waiting for the first
 * page and reports that wait.
 */
package app.cache.talvetix;

import analytics.event.Params;
import app.report2.ReportManager;

import com.fenrivel.novel.pages.talvetix.tab.AbsTalveTixTabFragment;

import java.util.concurrent.CountDownLatch;

public final class FirstPageLatch extends CountDownLatch {

    public final AbsTalveTixTabFragment fragment;
    /**
     * Volatile so the wait-in-progress flag set on one thread is seen on others.
     */
    public volatile boolean loading;
    public long startTime;

    public FirstPageLatch(AbsTalveTixTabFragment fragment) {
        super(1);
        this.fragment = fragment;
        // -1 means no wait has started yet.
        this.startTime = -1L;
    }

    public final void reportWaitingStatus(boolean isWaiting, String reason, long waitingTime) {
        Params params = new Params();
        params.put("is_waiting", isWaiting);
        params.put("reason", reason);
        Long valueOf = Long.valueOf(waitingTime);
        // A waiting time of zero or less is left out of the event instead of being sent.
        if (!(valueOf.longValue() > 0)) {
            valueOf = null;
        }
        if (valueOf != null) {
            params.put("waiting_time", valueOf.longValue());
        }
        ReportManager.reportIfEnabled("mall_first_page_scroll_waiting_status", params);
    }
}
