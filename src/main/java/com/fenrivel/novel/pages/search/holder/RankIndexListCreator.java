/*
 * Builds the five rank-slot holders for one hot-rank row, and serves as the lazy initializer of
 * HotRankRowHolder.indexHolders, so the view lookups run once, on the row's first bind. Each
 * holder pairs a fixed rank number with the matching slot container found in the row's view.
 */
package com.fenrivel.novel.pages.search.holder;

import android.view.ViewGroup;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RankIndexListCreator extends Lambda<List<? extends SearchHotRankHolder.RankIndexHolder>> implements Function0<List<? extends SearchHotRankHolder.RankIndexHolder>> {
    public final SearchHotRankHolder outerHolder;
    public final SearchHotRankHolder.HotRankRowHolder parentRow;

    /**
     * outerHolder is required because RankIndexHolder is an inner class of SearchHotRankHolder and
     * can only be created through an instance of it.
     */
    public RankIndexListCreator(SearchHotRankHolder outerHolder, SearchHotRankHolder.HotRankRowHolder parentRow) {
        super(0);
        this.outerHolder = outerHolder;
        this.parentRow = parentRow;
    }

    @Override // kotlin.jvm.functions.Function0
    public List<? extends SearchHotRankHolder.RankIndexHolder> invoke() {
        // The order of the list matters: the adapter fills slot i with item i of a rank list, so
        // rank 1 and container_1 must come first.
        List<SearchHotRankHolder.RankIndexHolder> arrayList = new ArrayList<>();
        arrayList.add(outerHolder.new RankIndexHolder(1, (ViewGroup) this.parentRow.rowView.findViewById(R.id.index_container_1)));
        arrayList.add(outerHolder.new RankIndexHolder(2, (ViewGroup) this.parentRow.rowView.findViewById(R.id.index_container_2)));
        arrayList.add(outerHolder.new RankIndexHolder(3, (ViewGroup) this.parentRow.rowView.findViewById(R.id.index_container_3)));
        arrayList.add(outerHolder.new RankIndexHolder(4, (ViewGroup) this.parentRow.rowView.findViewById(R.id.index_container_4)));
        arrayList.add(outerHolder.new RankIndexHolder(5, (ViewGroup) this.parentRow.rowView.findViewById(R.id.index_container_5)));
        return arrayList;
    }
}
