/*
 * Shows the cell name as the header of a block of unlimited search results. The constructor flag
 * picks a compact layout when the header sits inside an adaptive card. HeaderCell and
 * HeaderCellWide are the two model types built for it, and both only pass their cell to
 * NonParsingCellModel.
 */
package com.fenrivel.novel.pages.search.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell2.NonParsingCellModel;

import com.fenrivel.novel.rpc.model.CellViewData;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class SearchInfiniteHeaderHolder<T extends NonParsingCellModel> extends BaseSearchHolder {
    public final TextView cellNameView = this.itemView.findViewById(R.id.cell_name);

    public static final class HeaderCell extends NonParsingCellModel {
        public HeaderCell(CellViewData cellViewData) {
            super(cellViewData);
            Intrinsics.checkNotNullParameter(cellViewData, "cell");
        }
    }

    public static final class HeaderCellWide extends NonParsingCellModel {
        public HeaderCellWide(CellViewData cellViewData) {
            super(cellViewData);
            Intrinsics.checkNotNullParameter(cellViewData, "cell");
        }
    }

    public SearchInfiniteHeaderHolder(ViewGroup parent, boolean isInAdaptiveCard) {
        super(isInAdaptiveCard ? R.layout.cell_search_unlimited_header_compact : R.layout.cell_search_unlimited_header, parent);
    }

    @Override // com.fenrivel.novel.pages.search.holder.BaseSearchHolder
    public void bindData(BaseCellModel data, int position) {
        NonParsingCellModel t = (NonParsingCellModel) data;
        Intrinsics.checkNotNullParameter(t, "data");
        super.bindData(t, position);
        this.cellNameView.setText(t.getCellName());
    }
}
