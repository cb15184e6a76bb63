/*
 * Book-list cell built from CellViewData that adds a public source string, which starts empty. The
 * null check on cell runs only after super(cell).
 */
package app.referral.recommend;

import app.talvetix.cell.BookListCell;
import com.fenrivel.novel.rpc.model.CellViewData;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralBookCellModel extends BookListCell {


    public String source = "";

    public ReferralBookCellModel(CellViewData cell) {
        super(cell);
        Intrinsics.checkNotNullParameter(cell, "cell");
    }
}
