/*
 * Creates a NoHistoryHolder for each NoHistoryData cell, using only the parent view.
 */
package app.search.adapter;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.NoHistoryHolder;

public final class NoHistoryFactory extends HolderFactory<NoHistoryHolder.NoHistoryData> {

    @Override
    public AbsRecyclerViewHolder<NoHistoryHolder.NoHistoryData> createViewHolder(ViewGroup viewGroup) {
        // No callback or flag is passed, so this factory keeps no state.
        return new NoHistoryHolder(viewGroup);
    }
}
