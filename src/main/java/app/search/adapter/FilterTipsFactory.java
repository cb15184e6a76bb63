/*
 * Creates SearchFilterTipsHolder instances for DividedTipsData cells, always passing false as the
 * holder's flag.
 */
package app.search.adapter;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchFilterTipsHolder;

public final class FilterTipsFactory extends HolderFactory<SearchFilterTipsHolder.DividedTipsData> {

    @Override
    public AbsRecyclerViewHolder<SearchFilterTipsHolder.DividedTipsData> createViewHolder(ViewGroup viewGroup) {
        // FilterTipsTitledFactory builds the same holder class with true instead.
        return new SearchFilterTipsHolder<>(viewGroup, false);
    }
}
