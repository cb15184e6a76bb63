/*
 * Creates SearchInfiniteBookHolder instances for NovelBookCellData cells, with true as the
 * holder's flag.
 */
package app.search.adapter;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookHolder;

public final class InfiniteBookFactory extends HolderFactory<SearchInfiniteBookHolder.NovelBookCellData> {

    @Override
    public AbsRecyclerViewHolder<SearchInfiniteBookHolder.NovelBookCellData> createViewHolder(ViewGroup viewGroup) {
        // InfiniteBookAltFactory builds the same holder class for comic cells, passing false.
        return new SearchInfiniteBookHolder<>(viewGroup, true);
    }
}
