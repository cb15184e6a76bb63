package app.referral.recommend;

import app.book.model.ItemDataModel;
import app.talvetix.cell.BookListCell;
import app.common.CommonUtils;
import x.a.f0.c;
import z.Pair;
import z.s.g_2;
import z.x.c.Intrinsics;

/**
 * Merges a cell with the last read book so that the book ends up at the front of the cell's list.
 */
public final class BookListMergeFunction<T1, T2, R> implements c {
    public final static BookListMergeFunction instance = new BookListMergeFunction<>();

    @Override
    public Object a(Object t1, Object t2) {
        BookListCell cellModel = (ReferralBookCellModel) t1;
        Pair<Boolean, ItemDataModel> pair = (Pair<Boolean, ItemDataModel>) t2;
        Intrinsics.g(cellModel, "cellModel");
        Intrinsics.g(pair, "lastReadBook");
        ItemDataModel book = pair.b_4;
        // The list changes only when the flag is true and a book is present; otherwise the cell is
        // returned unchanged.
        if (pair.a_4 && book != null) {
            if (CommonUtils.removeMatching(cellModel.getBookList(), new BookMatchPredicate(book)) <= 0) {
                g_2.U(cellModel.getBookList());
            }
            // The book always lands at index 0, whether it was already in the list or is newly
            // added.
            cellModel.getBookList().add(0, book);
        }
        return cellModel;
    }
}
