/*
 * Creates SearchInfiniteHeaderHolder instances for HeaderCell cells, with true as the holder's
 * flag.
 */
package app.search.adapter;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteHeaderHolder;

public final class InfiniteHeaderFactory extends HolderFactory<SearchInfiniteHeaderHolder.HeaderCell> {

    @Override
    public AbsRecyclerViewHolder<SearchInfiniteHeaderHolder.HeaderCell> createViewHolder(ViewGroup viewGroup) {
        // InfiniteHeaderAltFactory uses the same holder class for HeaderCellWide with false.
        return new SearchInfiniteHeaderHolder<>(viewGroup, true);
    }
}
