package app.search.adapter;

import android.view.ViewGroup;

import app.search.callbacks.SearchReportCallback;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchHotRankHolder;

import z.x.c.Intrinsics;

/**
 * Builds SearchHotRankHolder rows; all holders it creates report through the same listener
 * instance.
 */
public final class SearchHotRankFactory extends HolderFactory<SearchHotRankHolder.HotRankData> {

    public final SearchReportCallback listener;

    public SearchHotRankFactory(SearchReportCallback listener) {
        Intrinsics.g(listener, "listener");

        this.listener = listener;
    }

    @Override
    public AbsRecyclerViewHolder<SearchHotRankHolder.HotRankData> createViewHolder(ViewGroup viewGroup) {
        Intrinsics.g(viewGroup, "viewGroup");

        return new SearchHotRankHolder(viewGroup, listener);
    }
}
