/*
 * Creates HotTrendingHolder instances for HotTrendingData cells, wiring each to the
 * SearchReportCallback captured at construction.
 */
package app.search.adapter;

import android.view.ViewGroup;

import app.search.callbacks.SearchReportCallback;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.HotTrendingHolder;

import kotlin.jvm.internal.Intrinsics;

public final class HotTrendingFactory extends HolderFactory<HotTrendingHolder.HotTrendingData> {

    /**
     * All hot-trending holders made by this factory share this one callback.
     */
    public final SearchReportCallback listener;

    public HotTrendingFactory(SearchReportCallback listener) {
        // A null callback throws a NullPointerException at construction, not later when a holder
        // is created.
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.listener = listener;
    }

    @Override
    public AbsRecyclerViewHolder<HotTrendingHolder.HotTrendingData> createViewHolder(ViewGroup viewGroup) {
        return new HotTrendingHolder(viewGroup, listener);
    }
}
