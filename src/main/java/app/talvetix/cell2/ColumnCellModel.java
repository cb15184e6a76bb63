/*
 * Non-parsing cell model that reports one column and a cap of ten items.
 */
package app.talvetix.cell2;

import com.fenrivel.novel.rpc.model.CellViewData;

import kotlin.jvm.internal.Intrinsics;

public class ColumnCellModel extends NonParsingCellModel {
    public ColumnCellModel(CellViewData cell) {
        super(cell);
        Intrinsics.checkNotNullParameter(cell, "cell");
    }

    public int getColumnCount() {
        return 1;
    }

    /**
     * Both values are constants; a subclass can override either one.
     */
    public int getMaxItemCount() {
        return 10;
    }
}
