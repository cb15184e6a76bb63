/*
 * Creates SearchResultDividerHolder instances for DividerDataB cells using the three-argument
 * constructor.
 */
package app.search.adapter;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchResultDividerHolder;

public final class ResultDividerTwoFactory extends HolderFactory<SearchResultDividerHolder.DividerDataB> {

    @Override
    public AbsRecyclerViewHolder<SearchResultDividerHolder.DividerDataB> createViewHolder(ViewGroup viewGroup) {
        // The value 2 is passed through as given. DividerDataA cells use the two-argument form
        // with true instead.
        return new SearchResultDividerHolder<>(viewGroup, false, 2);
    }
}
