/*
 * Click handler for one entry in the hot-search ranking list. It passes the click, with the word
 * and its search info, to the holder's report callback through AppUtils.notifySearchClick, then
 * records a trending-word click through SearchReporter. Both the position captured at bind time
 * and the view holder's live adapter position are sent.
 */
package app.search.anim;

import android.view.View;

import app.player.callback.AppUtils;
import app.search.callbacks.SearchReportCallback;
import app.search.callbacks.SearchReporter;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.search.holder.SearchHotRankHolder;
import com.fenrivel.novel.rpc.model.HotSearchData;
import com.fenrivel.novel.rpc.model.SearchInfo;

public final class HotRankItemClickListener implements View.OnClickListener {
    public final SearchHotRankHolder holder;
    public final int position;
    public final SearchHotRankHolder.RankIndexHolder viewHolder;
    public final SearchHotRankHolder.HotSearchItem item;
    public final SearchHotRankHolder.HotRankData rankData;

    public HotRankItemClickListener(SearchHotRankHolder searchHotRankHolder, int i, SearchHotRankHolder.RankIndexHolder rankIndexHolder, SearchHotRankHolder.HotSearchItem hotSearchItem, SearchHotRankHolder.HotRankData hotRankData) {
        this.holder = searchHotRankHolder;
        this.position = i;
        this.viewHolder = rankIndexHolder;
        this.item = hotSearchItem;
        this.rankData = hotRankData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        SearchReportCallback listener = this.holder.reportListener;
        int clickPosition = this.position;
        // Read at click time, so it gives the holder's current adapter position, which can differ
        // from the bind-time position; it is -1 (RecyclerView.NO_POSITION) if the holder is no
        // longer bound.
        int adapterPosition = this.viewHolder.getAdapterPosition();
        HotSearchData hotSearchData = this.item.searchData;
        String data = hotSearchData != null ? hotSearchData.data : null;
        SearchInfo searchInfo;
        String searchSourceId;
        // Each of the three search-info fields falls back to null when either the hot search data
        // or its searchInfo is missing, so an entry without search info still produces a click
        // report.
        if (hotSearchData != null && (searchInfo = hotSearchData.searchInfo) != null) {
            searchSourceId = searchInfo.searchSourceId;
        } else {
            searchSourceId = null;
        }
        SearchInfo searchInfo2;
        String searchSourceBookId;
        if (hotSearchData != null && (searchInfo2 = hotSearchData.searchInfo) != null) {
            searchSourceBookId = searchInfo2.searchSourceBookId;
        } else {
            searchSourceBookId = null;
        }
        SearchInfo searchInfo3;
        String searchJumpSchema;
        if (hotSearchData != null && (searchInfo3 = hotSearchData.searchInfo) != null) {
            searchJumpSchema = searchInfo3.searchJumpSchema;
        } else {
            searchJumpSchema = null;
        }
        // Attached info and search id come from the rank data shared by the whole list, not from
        // the clicked item.
        AppUtils.notifySearchClick(listener, clickPosition, adapterPosition, data, searchSourceId, searchSourceBookId, searchJumpSchema, this.rankData.getSearchAttachedInfo(), this.rankData.getSearchId(), null, 256, null);
        SearchReporter searchReporter = SearchReporter.INSTANCE;
        HotSearchData clickedData = this.item.searchData;
        SearchHotRankHolder.RankIndexHolder rankIndexHolder = this.viewHolder;
        // The rank stored on the row view holder and the page recorder found from its item view go
        // into the trending-words click report.
        searchReporter.reportTrendingWordsClick(clickedData, rankIndexHolder.rank, this.position, AppUtils.getPageRecorder(rankIndexHolder.itemView));
    }
}
