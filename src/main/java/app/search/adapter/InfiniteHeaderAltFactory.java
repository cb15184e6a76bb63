/*
 * Creates SearchInfiniteHeaderHolder instances for HeaderCellWide cells, with false as the
 * holder's flag.
 */
package app.search.adapter;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteHeaderHolder;

public final class InfiniteHeaderAltFactory extends HolderFactory<SearchInfiniteHeaderHolder.HeaderCellWide> {

    @Override
    public AbsRecyclerViewHolder<SearchInfiniteHeaderHolder.HeaderCellWide> createViewHolder(ViewGroup viewGroup) {
        // InfiniteHeaderFactory uses the same holder class for HeaderCell with true.
        return new SearchInfiniteHeaderHolder<>(viewGroup, false);
    }
}
