/*
 * Creates creation-status filter holders for search lists. Each new
 * SearchCreationStatuesFilterHolder gets the same FilterListener that was given when the factory
 * was built.
 */
package app.search.adapter;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchCreationStatuesFilterHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CreationStatusFilterFactory extends HolderFactory<SearchCreationStatuesFilterHolder.FilterData> {

    /**
     * All holders this factory creates share this one listener, which is set once and never
     * replaced.
     */
    public final SearchCreationStatuesFilterHolder.FilterListener listener;

    public CreationStatusFilterFactory(SearchCreationStatuesFilterHolder.FilterListener listener) {
        // A null listener throws a NullPointerException here, before any holder can be built.
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.listener = listener;
    }

    @Override
    public AbsRecyclerViewHolder<SearchCreationStatuesFilterHolder.FilterData> createViewHolder(ViewGroup viewGroup) {
        return new SearchCreationStatuesFilterHolder(viewGroup, listener);
    }
}
