/*
 * Reports a tap on a trending search word through two channels: the holder's SearchReportCallback
 * via AppUtils.reportEvent$default, and SearchReporter's trending-word click event. Both channels
 * read the word's adapter position from the view holder at click time. The reports therefore
 * reflect where the row sits after any list changes.
 */
package app.search.anim;

import android.view.View;

import app.player.callback.AppUtils;
import app.search.callbacks.SearchReportCallback;
import app.search.callbacks.SearchReporter;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.search.holder.HotTrendingHolder;
import com.fenrivel.novel.rpc.model.HotSearchData;
import com.fenrivel.novel.rpc.model.SearchInfo;

public final class HotTrendClickListener implements View.OnClickListener {
    public final HotTrendingHolder holder;
    public final HotTrendingHolder.HotTrendAdapter.HotWordHolder holderItem;
    public final HotTrendingHolder.HotWordData trendData;

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        SearchReportCallback searchReportCallback = this.holder.listener;
        int adapterPosition = this.holderItem.getAdapterPosition();
        HotSearchData hotSearchData2;
        HotSearchData hotSearchData3;
        HotSearchData hotSearchData4;
        HotSearchData hotSearchData5;
        SearchInfo searchInfo;
        SearchInfo searchInfo2;
        SearchInfo searchInfo3;
        HotTrendingHolder.HotWordData hotWordData = this.trendData;
        // The query text, source id, source book id and jump schema are each read through a
        // null-safe chain. A missing word, search data or search info sends null for that argument
        // instead of failing, so a word that has search data but no search info still reports its
        // text.
        AppUtils.reportEvent$default(searchReportCallback, 1, adapterPosition, (hotWordData == null || (hotSearchData2 = hotWordData.searchData) == null) ? null : hotSearchData2.data, (hotWordData == null || (hotSearchData3 = hotWordData.searchData) == null || (searchInfo = hotSearchData3.searchInfo) == null) ? null : searchInfo.searchSourceId, (hotWordData == null || (hotSearchData4 = hotWordData.searchData) == null || (searchInfo2 = hotSearchData4.searchInfo) == null) ? null : searchInfo2.searchSourceBookId, (hotWordData == null || (hotSearchData5 = hotWordData.searchData) == null || (searchInfo3 = hotSearchData5.searchInfo) == null) ? null : searchInfo3.searchJumpSchema, this.holder.searchAttachedInfo, this.holder.searchId, null, 256, null);
        // The page recorder is taken from the tapped row's item view.
        SearchReporter.INSTANCE.reportTrendingWordsClick(hotWordData != null ? hotWordData.searchData : null, 1, this.holderItem.getAdapterPosition(), AppUtils.getPageRecordFromObject(this.holderItem.itemView));
    }

    public HotTrendClickListener(HotTrendingHolder holder, HotTrendingHolder.HotTrendAdapter.HotWordHolder holderItem, HotTrendingHolder.HotWordData trendData) {
        this.holder = holder;
        this.holderItem = holderItem;
        this.trendData = trendData;
    }
}
