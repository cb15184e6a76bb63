/*
 * BookListCell subtype whose needParseBookList hook always answers false; ColumnCellModel builds
 * on it.
 */
package app.talvetix.cell2;

import app.talvetix.cell.BookListCell;

import com.fenrivel.novel.rpc.model.CellViewData;

import kotlin.jvm.internal.Intrinsics;

public class NonParsingCellModel extends BookListCell {
    public int pinned;

    public NonParsingCellModel(CellViewData cellViewData) {
        super(cellViewData);
        // The null check runs after the superclass constructor has already received the cell.
        Intrinsics.checkNotNullParameter(cellViewData, "cell");
    }

    @Override
    public boolean needParseBookList() {
        return false;
    }
}
