/*
 * Creates MatchListHolder instances for MatchListData cells, handing each the SearchReportCallback
 * given to the constructor.
 */
package app.search.adapter;

import android.view.ViewGroup;

import app.search.callbacks.SearchReportCallback;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.MatchListHolder;

import kotlin.jvm.internal.Intrinsics;

public final class MatchListFactory extends HolderFactory<MatchListHolder.MatchListData> {

    /**
     * All match-list holders from this factory share this one callback.
     */
    public final SearchReportCallback listener;

    public MatchListFactory(SearchReportCallback listener) {
        // A null callback throws a NullPointerException at construction, so no holder receives
        // null.
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.listener = listener;
    }

    @Override
    public AbsRecyclerViewHolder<MatchListHolder.MatchListData> createViewHolder(ViewGroup viewGroup) {
        return new MatchListHolder(viewGroup, listener);
    }
}
