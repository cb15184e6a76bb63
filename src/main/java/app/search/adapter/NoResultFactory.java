/*
 * Creates a SearchNoResultHolder for each NoResultData cell, using only the parent view.
 */
package app.search.adapter;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchNoResultHolder;

public final class NoResultFactory extends HolderFactory<SearchNoResultHolder.NoResultData> {

    @Override
    public AbsRecyclerViewHolder<SearchNoResultHolder.NoResultData> createViewHolder(ViewGroup viewGroup) {
        // Each call builds a new holder, and the factory keeps no state.
        return new SearchNoResultHolder(viewGroup);
    }
}
