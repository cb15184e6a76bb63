/*
 * A SparkCellModel built directly from one CellViewData, adding no state or behavior of its own.
 */
package app.talvetix.cell3;

import app.talvetix.cell.SparkCellModel;

import com.fenrivel.novel.rpc.model.CellViewData;

import kotlin.jvm.internal.Intrinsics;

public final class CellItem extends SparkCellModel {

    public CellItem(CellViewData cell) {
        super(cell);

        // Java requires super(cell) to come first, so a null cell reaches the parent constructor
        // before this check throws.
        Intrinsics.checkNotNullParameter(cell, "cell");
    }
}
