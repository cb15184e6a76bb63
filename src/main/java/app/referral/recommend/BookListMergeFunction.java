/*
 * Rx combiner that puts the last-read book at the front of the referral cell's book list when the
 * pair's flag is true and the book is non-null, then returns the same cell.
 */
package app.referral.recommend;

import app.book.model.ItemDataModel;
import app.talvetix.cell.BookListCell;
import app.common.CommonUtils;
import io.reactivex.functions.BiFunction;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BookListMergeFunction<T1, T2, R> implements BiFunction {
    public final static BookListMergeFunction instance = new BookListMergeFunction<>();

    @Override
    public Object apply(Object t1, Object t2) {
        BookListCell cellModel = (ReferralBookCellModel) t1;
        Pair<Boolean, ItemDataModel> pair = (Pair<Boolean, ItemDataModel>) t2;
        Intrinsics.checkNotNullParameter(cellModel, "cellModel");
        Intrinsics.checkNotNullParameter(pair, "lastReadBook");
        ItemDataModel book = pair.getSecond();
        if (pair.getFirst() && book != null) {
            // When removeMatching returns zero or less, removeLast drops the final entry instead,
            // so one entry leaves the list for the one added at index 0. On an empty list,
            // removeLast throws NoSuchElementException.
            if (CommonUtils.removeMatching(cellModel.getBookList(), new BookMatchPredicate(book)) <= 0) {
                CollectionsKt.removeLast(cellModel.getBookList());
            }
            cellModel.getBookList().add(0, book);
        }
        return cellModel;
    }
}
