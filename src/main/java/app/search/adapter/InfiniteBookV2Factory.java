/*
 * Creates SearchInfiniteBookV2Holder instances for NovelBookItemData cells, passing false as the
 * holder's flag.
 */
package app.search.adapter;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookV2Holder;

import kotlin.jvm.internal.Intrinsics;

public final class InfiniteBookV2Factory extends HolderFactory<SearchInfiniteBookV2Holder.NovelBookItemData> {

    @Override
    public AbsRecyclerViewHolder<SearchInfiniteBookV2Holder.NovelBookItemData> createViewHolder(ViewGroup viewGroup) {
        // A null parent view throws a NullPointerException here, before any holder is built.
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");

        // Here the novel cell type gets false, whereas InfiniteBookFactory gives its novel cells
        // true.
        return new SearchInfiniteBookV2Holder<>(viewGroup, false);
    }
}
