/*
 * Creates SearchInfiniteBookHolder instances for ComicBookCellData cells, with false as the
 * holder's flag.
 */
package app.search.adapter;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookHolder;

public final class InfiniteBookAltFactory extends HolderFactory<SearchInfiniteBookHolder.ComicBookCellData> {

    @Override
    public AbsRecyclerViewHolder<SearchInfiniteBookHolder.ComicBookCellData> createViewHolder(ViewGroup viewGroup) {
        // InfiniteBookFactory builds the same holder class for NovelBookCellData cells, passing
        // true.
        return new SearchInfiniteBookHolder<>(viewGroup, false);
    }
}
