/*
 * Reports a tap on a search-history entry through the HistoryHolder's listener. It passes the
 * record's own stored position, the query text and the one-based display rank, and it changes no
 * data.
 */
package app.search.anim;

import android.view.View;

import app.player.callback.AppUtils;
import app.search.model.SearchRecordItem;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.search.holder.HistoryHolder;

public final class SearchBookClickListener implements View.OnClickListener {
    public final HistoryHolder holder;
    public final SearchRecordItem recordItem;
    public final String searchText;
    public final int position;

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        HistoryHolder historyHolder = this.holder;
        // this.position + 1 makes the rank one-based, so the entry at index 2 is reported as 3.
        AppUtils.reportEvent$default(historyHolder.listener, 0, this.recordItem.position, this.searchText, "", null, null, null, null, this.position + 1, 240, null);
    }

    public SearchBookClickListener(HistoryHolder holder, SearchRecordItem recordItem, String searchText, int position) {
        this.holder = holder;
        this.recordItem = recordItem;
        this.searchText = searchText;
        this.position = position;
    }
}
