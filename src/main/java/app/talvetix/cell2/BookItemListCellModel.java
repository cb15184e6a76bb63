/*
 * Cell model that pairs the cell view data it is built from with a list of picture data items.
 */
package app.talvetix.cell2;

import app.talvetix.cell.BaseCellModel;
import app.talvetix.model.PictureDataModel;

import com.fenrivel.novel.rpc.model.CellViewData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class BookItemListCellModel extends BaseCellModel {
    /**
     * Not set by the constructor, so it stays null until a caller assigns it.
     */
    public List<PictureDataModel> bookItems;

    public BookItemListCellModel(CellViewData cellViewData) {
        super(cellViewData);
        Intrinsics.checkNotNullParameter(cellViewData, "cell");
    }
}
