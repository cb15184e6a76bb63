/*
 * Click listener for one cell of the search-history grid. It keeps the cell's SearchItemHolder and
 * the SearchRecord that the cell displays.
 */
package app.search.anim;

import android.view.View;

import app.book.db.SearchRecord;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.search.holder.HistoryGridHolder;

import java.util.Objects;

public final class HistoryGridItemClickListener implements View.OnClickListener {
    public final SearchRecord searchRecord;
    public final HistoryGridHolder.HistoryGridAdapter.SearchItemHolder itemHolder;

    @Override
    public final void onClick(View view) {
        // Every click is forwarded to ClickAgent for instrumentation before any other handling.
        ClickAgent.onClick(view);
        Objects.requireNonNull(null);
        throw null;
    }

    public HistoryGridItemClickListener(HistoryGridHolder holder, HistoryGridHolder.HistoryGridAdapter.SearchItemHolder itemHolder, SearchRecord searchRecord) {
        this.itemHolder = itemHolder;
        this.searchRecord = searchRecord;
    }
}
