/*
 * Click handler for one suggestion row in the search match list. It first notifies the holder's
 * search report callback with the suggestion query and its search info, then builds and sends a
 * click_search_sug event with the typed input, the suggestion, its rank and, when present, its
 * source id and suggestion type. Row data is looked up in the adapter's items by the bind-time
 * position, while the reported positions use the view holder's live adapter position.
 */
package app.search.anim;

import android.view.View;

import analytics.event.Params;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.search.callbacks.SearchReportCallback;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.search.holder.MatchListHolder;
import com.fenrivel.novel.rpc.model.SearchInfo;
import com.fenrivel.novel.rpc.model.WordType;

public final class MatchListClickListener implements View.OnClickListener {

    public final MatchListHolder holder;
    public final MatchListHolder.MatchListAdapter.ViewHolder viewHolder;
    public final MatchListHolder.MatchListAdapter adapter;
    public final int position;

    public MatchListClickListener(MatchListHolder matchListHolder, MatchListHolder.MatchListAdapter.ViewHolder viewHolder, MatchListHolder.MatchListAdapter matchListAdapter, int i) {
        this.holder = matchListHolder;
        this.viewHolder = viewHolder;
        this.adapter = matchListAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        SearchReportCallback listener = this.holder.listener;
        // Live adapter position; it is -1 when the row is no longer bound, which would make the
        // reported rank 0.
        int clickPosition = this.viewHolder.getAdapterPosition();
        String suggestion = this.adapter.items.get(this.position).query;
        SearchInfo searchInfo = this.adapter.items.get(this.position).searchInfo;
        String searchSourceId = searchInfo != null ? searchInfo.searchSourceId : null;
        SearchInfo searchInfo1 = this.adapter.items.get(this.position).searchInfo;
        String searchSourceBookId = searchInfo1 != null ? searchInfo1.searchSourceBookId : null;
        SearchInfo searchInfo2 = this.adapter.items.get(this.position).searchInfo;
        String searchJumpSchema = searchInfo2 != null ? searchInfo2.searchJumpSchema : null;
        MatchListHolder matchListHolder = this.holder;
        // Attached info and search id come from the holder, so they are the same for every
        // suggestion in this list.
        AppUtils.notifySearchClick(listener, 2, clickPosition, suggestion, searchSourceId, searchSourceBookId, searchJumpSchema, matchListHolder.attachedInfo, matchListHolder.searchId, null, 256, null);
        // The holder's current item query is the text the user typed, reported next to the chosen
        // suggestion.
        String inputText = this.holder.currentItem.query;
        String sugText = this.adapter.items.get(this.position).query;
        int adapterPosition = this.viewHolder.getAdapterPosition();
        SearchInfo searchInfo9 = this.adapter.items.get(this.position).searchInfo;
        PageRecorder pageRecorder = AppUtils.getPageRecorder(this.holder.itemView);
        // Base parameters come from the row's page recorder through getFilteredExtras with the
        // listed keys; the click-specific fields are then added on top of them.
        Params params = AppUtils.getFilteredExtras(pageRecorder, "tab_name", "position", "subtab_name", "filter_name", "update_status", "pattern", "click_area", "history_rank");
        params.put("input_query", inputText);
        params.put("sug_query", sugText);
        // Rank is one-based: the first row, at adapter position 0, is reported as rank 1.
        params.put("rank", Integer.valueOf(adapterPosition + 1));
        if (searchInfo9 != null) {
            params.put("search_source_id", searchInfo9.searchSourceId);
            WordType wordType = searchInfo9.wordType;
            // sug_type is the word type's numeric value, or null when the item has no word type.
            params.put("sug_type", wordType != null ? Integer.valueOf(wordType.getValue()) : null);
        }
        ReportManager.onReport("click_search_sug", params);
    }
}
