/*
 * Cell model that wraps cell view data and holds a list of category items, typed as any
 * CategoryDataModel subtype.
 */
package app.talvetix.cell2;

import app.talvetix.cell.BaseCellModel;
import app.talvetix.model.CategoryDataModel;

import com.fenrivel.novel.rpc.model.CellViewData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class ItemListCellModel extends BaseCellModel {
    /**
     * Null until a caller assigns it.
     */
    public List<? extends CategoryDataModel> items;

    public ItemListCellModel(CellViewData cellViewData) {
        super(cellViewData);
        Intrinsics.checkNotNullParameter(cellViewData, "cell");
    }
}
