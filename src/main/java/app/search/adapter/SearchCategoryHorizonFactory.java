/*
 * Creates a SearchCategoryHorizonListItemHolder for each CategoryData2 cell, passing only the
 * parent view.
 */
package app.search.adapter;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchCategoryHorizonListItemHolder;

public final class SearchCategoryHorizonFactory extends HolderFactory<SearchCategoryHorizonListItemHolder.CategoryData2> {

    @Override
    public AbsRecyclerViewHolder<SearchCategoryHorizonListItemHolder.CategoryData2> createViewHolder(ViewGroup viewGroup) {
        // No listener or flag is given to the holder here, so the factory itself holds no state.
        return new SearchCategoryHorizonListItemHolder(viewGroup);
    }
}
