/*
 * Creates SearchInfiniteBookV2Holder instances for ComicBookItemData cells, passing true as the
 * holder's flag.
 */
package app.search.adapter;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookV2Holder;

import kotlin.jvm.internal.Intrinsics;

public final class InfiniteBookV2AltFactory extends HolderFactory<SearchInfiniteBookV2Holder.ComicBookItemData> {

    @Override
    public AbsRecyclerViewHolder<SearchInfiniteBookV2Holder.ComicBookItemData> createViewHolder(ViewGroup viewGroup) {
        // A null parent view throws a NullPointerException here, before any holder is built.
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");

        // Here the comic cell type gets true, whereas InfiniteBookAltFactory gives its comic cells
        // false.
        return new SearchInfiniteBookV2Holder<>(viewGroup, true);
    }
}
