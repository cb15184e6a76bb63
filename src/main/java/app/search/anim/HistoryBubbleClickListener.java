/*
 * Opens the book detail page when a book bubble in the search history is tapped. It then reports
 * two events: a book click with the bubble's one-based rank and the history data, and a search
 * click credited to search_history with the bubble's query.
 */
package app.search.anim;

import android.content.Context;
import android.view.View;

import app.book.model.ItemDataModel;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.search.callbacks.SearchReporter;
import app.search.model.SearchDataItem;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.search.holder.HistoryHolder;

public final class HistoryBubbleClickListener implements View.OnClickListener {
    public final SearchDataItem dataModel;
    public final ItemDataModel data;
    public final HistoryHolder holder;
    public final int position;
    public final HistoryHolder.HistoryListAdapter.HistoryBubbleViewHolder viewHolder;

    /**
     * The first holder is the bubble's own view holder and the second is the enclosing
     * HistoryHolder. i is stored as the position and is reported plus one.
     */
    public HistoryBubbleClickListener(HistoryHolder.HistoryListAdapter.HistoryBubbleViewHolder holder, ItemDataModel data, HistoryHolder holder2, int i, SearchDataItem searchDataItem) {
        this.viewHolder = holder;
        this.data = data;
        this.holder = holder2;
        this.position = i;
        this.dataModel = searchDataItem;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        AppNavigator appNavigator = AppNavigator.INSTANCE;
        Context context = this.viewHolder.itemView.getContext();
        String bookId = this.data.bookId;
        PageRecorder pageRecorder = new PageRecorder();
        // The page recorder tags the navigation as a book opened from the search_result module.
        pageRecorder.extraInfo.put("pattern", "book");
        pageRecorder.extraInfo.put("module_name", "search_result");
        AppNavigator.openBookDetail$default(appNavigator, context, bookId, pageRecorder, null, 0, this.data.genre, 0, false, false, null, null, 2008);
        // position + 1 turns the adapter position into a one-based rank, so the first bubble is
        // reported as 1.
        SearchReporter.INSTANCE.reportClickBook(this.data, this.holder.getResultTypeName(), this.position + 1, this.holder.historyData, this.viewHolder.buildPageRecorder(this.dataModel, this.position), null);
        SearchReporter.INSTANCE.reportClickSearch(this.dataModel.queryString, "search_history", null, null, null, this.holder.getPageRecorder(), "book");
    }
}
