/*
 * Creates SearchFilterTipsHolder instances for PlainTipsData cells, always passing true as the
 * holder's flag.
 */
package app.search.adapter;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchFilterTipsHolder;

public final class FilterTipsTitledFactory extends HolderFactory<SearchFilterTipsHolder.PlainTipsData> {

    @Override
    public AbsRecyclerViewHolder<SearchFilterTipsHolder.PlainTipsData> createViewHolder(ViewGroup viewGroup) {
        // This differs from FilterTipsFactory only in the cell type and in passing true rather
        // than false.
        return new SearchFilterTipsHolder<>(viewGroup, true);
    }
}
