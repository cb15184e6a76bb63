/*
 * Handles a tap on a search-history entry's delete control. It reports a delete_search_history
 * event carrying the query text and a count of one, then asks the adapter's delete listener to
 * remove the entry's SearchRecord.
 */
package app.search.anim;

import android.view.View;

import analytics.event.Params;
import app.report2.ReportManager;
import app.search.model.SearchRecordItem;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.search.holder.HistoryHolder;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteHistoryClickListener implements View.OnClickListener {
    public final String searchText;
    public final HistoryHolder.HistoryListAdapter adapter;
    public final SearchRecordItem recordItem;

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        String searchText = this.searchText;
        // A null query text throws here, before anything is reported or deleted.
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        Params params = new Params();
        params.put("num", 1);
        params.put("search_history", searchText);
        ReportManager.onReport("delete_search_history", params);
        // The deletion is delegated to the adapter's itemDeleteListener, and this class does not
        // touch the list itself.
        this.adapter.itemDeleteListener.onDelete(this.recordItem.searchRecord);
    }

    public DeleteHistoryClickListener(String searchText, HistoryHolder.HistoryListAdapter adapter, SearchRecordItem recordItem) {
        this.searchText = searchText;
        this.adapter = adapter;
        this.recordItem = recordItem;
    }
}
