package app.talvetix.cell3;

import app.talvetix.cell.SparkCellModel;

import com.fenrivel.novel.rpc.model.CellViewData;

import z.x.c.Intrinsics;

/**
 * Cell model built from a CellViewData; it adds nothing to SparkCellModel beyond the constructor.
 */
public final class CellItem extends SparkCellModel {

    public CellItem(CellViewData cell) {
        super(cell);

        Intrinsics.g(cell, "cell");
    }
}
