/*
 * Creates SearchResultDividerHolder instances for DividerDataA cells using the two-argument
 * constructor with true.
 */
package app.search.adapter;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchResultDividerHolder;

public final class ResultDividerFactory extends HolderFactory<SearchResultDividerHolder.DividerDataA> {

    @Override
    public AbsRecyclerViewHolder<SearchResultDividerHolder.DividerDataA> createViewHolder(ViewGroup viewGroup) {
        // ResultDividerTwoFactory calls a three-argument constructor instead, passing false and 2.
        return new SearchResultDividerHolder<>(viewGroup, true);
    }
}
