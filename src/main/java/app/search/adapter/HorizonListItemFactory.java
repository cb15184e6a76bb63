/*
 * Creates SearchHorizonListItemHolder instances for SearchFrontCellData cells, passing true as the
 * holder's second argument.
 */
package app.search.adapter;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchHorizonListItemHolder;

public final class HorizonListItemFactory extends HolderFactory<SearchHorizonListItemHolder.SearchFrontCellData> {

    @Override
    public AbsRecyclerViewHolder<SearchHorizonListItemHolder.SearchFrontCellData> createViewHolder(ViewGroup viewGroup) {
        // Each call builds a new holder, and the factory keeps no state.
        return new SearchHorizonListItemHolder<>(viewGroup, true);
    }
}
