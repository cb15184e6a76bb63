/*
 * List-state callback that turns range changes in the hot-rank carousel into a throttled slide
 * report; every other callback is empty. onRangeChanged drops calls that arrive within 300 ms of
 * the last accepted one, then 300 ms later compares the first fully visible item with the one
 * stored on the holder and reports the slide direction if it changed. The holder's lastScrollTime
 * and lastFirstPosition fields carry this state between calls.
 */
package app.search.anim;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.callback.AppUtils;
import app.report2.ReportManager;
import app.ui.adapter.holder.callback.ListStateCallback;

import analytics.event.Params;

import com.fenrivel.novel.pages.search.holder.SearchHotRankHolder;

public final class HotRankScrollListener implements ListStateCallback {
    public final SearchHotRankHolder holder;

    public HotRankScrollListener(SearchHotRankHolder searchHotRankHolder) {
        this.holder = searchHotRankHolder;
    }

    @Override // app.ui.adapter.holder.callback.ListStateCallback
    public void onStateChanged(boolean loadingMore, int lastPosition) {
    }

    @Override // app.ui.adapter.holder.callback.ListStateCallback
    public void onRangeChanged(int position, boolean isLastPage, int lastPosition) {
        // Throttle: handle at most one scroll report every 300 ms
        if (System.currentTimeMillis() - this.holder.lastScrollTime <= 300) {
            return;
        }
        // The timestamp is taken when the call is accepted, not when the delayed check runs.
        this.holder.lastScrollTime = System.currentTimeMillis();
        this.holder.recyclerView.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                LinearLayoutManager linearLayoutManager;
                RecyclerView.LayoutManager layoutManager = holder.recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager) layoutManager;
                } else {
                    linearLayoutManager = null;
                }
                // Without a LinearLayoutManager the position defaults to 0;
                // findFirstCompletelyVisibleItemPosition itself returns -1 when no item is fully
                // visible.
                int findFirstCompletelyVisibleItemPosition = linearLayoutManager != null ? linearLayoutManager.findFirstCompletelyVisibleItemPosition() : 0;
                if (holder.lastFirstPosition != findFirstCompletelyVisibleItemPosition) {
                    Params t = AppUtils.getFilteredExtras(AppUtils.getPageRecorder(holder.itemView), "tab_name", "subtab_name");
                    // A larger index means the list moved toward later items and is reported as
                    // right: going from 2 to 4 gives right, from 4 to 2 gives left.
                    t.putNonEmpty("slide_direction", findFirstCompletelyVisibleItemPosition > holder.lastFirstPosition ? "right" : "left");
                    ReportManager.onReport("click_slide_trending", t);
                }
                // Stored even when nothing was reported, so the next comparison starts from the
                // latest position.
                holder.lastFirstPosition = findFirstCompletelyVisibleItemPosition;
            }
        }, 300L);
    }

    @Override // app.ui.adapter.holder.callback.ListStateCallback
    public void onIndexSelected(int selectedIndex) {
    }

    @Override // app.ui.adapter.holder.callback.ListStateCallback
    public void reset() {
    }
}
