/*
 * Creates HistoryHolder instances for EmptyHistoryData cells, giving each one the
 * SearchReportCallback supplied when the factory is made.
 */
package app.search.adapter;

import android.view.ViewGroup;

import app.search.callbacks.SearchReportCallback;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.HistoryHolder;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryHolderFactory extends HolderFactory<HistoryHolder.EmptyHistoryData> {

    /**
     * All holders built by this factory share this one callback instance.
     */
    public final SearchReportCallback listener;

    public HistoryHolderFactory(SearchReportCallback listener) {
        // A null callback is rejected here with a NullPointerException, so createViewHolder never
        // passes null on.
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.listener = listener;
    }

    @Override
    public AbsRecyclerViewHolder<HistoryHolder.EmptyHistoryData> createViewHolder(ViewGroup viewGroup) {
        return new HistoryHolder<>(viewGroup, listener);
    }
}
