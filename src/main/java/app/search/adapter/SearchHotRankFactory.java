/*
 * Creates SearchHotRankHolder instances for HotRankData cells, giving each the
 * SearchReportCallback passed to the constructor.
 */
package app.search.adapter;

import android.view.ViewGroup;

import app.search.callbacks.SearchReportCallback;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchHotRankHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHotRankFactory extends HolderFactory<SearchHotRankHolder.HotRankData> {

    /**
     * All hot-rank holders from this factory share this one callback.
     */
    public final SearchReportCallback listener;

    public SearchHotRankFactory(SearchReportCallback listener) {
        // A null callback throws a NullPointerException at construction.
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.listener = listener;
    }

    @Override
    public AbsRecyclerViewHolder<SearchHotRankHolder.HotRankData> createViewHolder(ViewGroup viewGroup) {
        // A null parent view also throws a NullPointerException, before the holder is constructed.
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");

        return new SearchHotRankHolder(viewGroup, listener);
    }
}
