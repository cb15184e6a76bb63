package app.search.adapter;

import android.view.ViewGroup;

import app.talvetix.cell3.CellItem;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.lynx.SearchLynxCardHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds SearchLynxCardHolder for CellItem cells, the SparkCellModel wrapper from the talvetix
 * cell3 package.
 */
public final class LynxCardFactory extends HolderFactory<CellItem> {

    @Override
    public AbsRecyclerViewHolder<CellItem> createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");

        return new SearchLynxCardHolder(viewGroup);
    }
}
