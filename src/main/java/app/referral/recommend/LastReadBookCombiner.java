/*
 * A stateless RxJava BiFunction that pairs a list of reading histories with one BookProgress. It
 * looks for the history with the same bookId. The result is Pair(false, null) when no history
 * matches, or Pair(true, item) where the item is built from that history and flagged as last read.
 * ReferralEmitterFalse emits the same Pair shape.
 */
package app.referral.recommend;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import java.util.Iterator;
import java.util.List;

import app.book.db.BookProgress;
import app.book.history.entity.BookHistory;
import app.book.model.ItemDataModel;
import io.reactivex.functions.BiFunction;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class LastReadBookCombiner<T1, T2, R> implements BiFunction {
    public static final LastReadBookCombiner INSTANCE = new LastReadBookCombiner<>();

    @Override
    public Object apply(Object histories, Object progress) {
        Object found;
        Object item;
        Iterable dataList = (List) histories;
        BookProgress book = (BookProgress) progress;
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        Intrinsics.checkNotNullParameter(book, "book");
        Iterator iterator = dataList.iterator();
        // A linear scan that stops at the first match, so if bookIds repeat, the earliest history
        // wins.
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            item = iterator.next();
            // The null-safe equality means the empty-id placeholder from
            // ErrorToEmptyProgressMapper matches only a history with an empty bookId.
            if (Intrinsics.areEqual(((BookHistory) item).bookId, book.bookId)) {
                found = item;
                break;
            }
        }
        BookHistory lastReadBook = (BookHistory) found;
        if (lastReadBook == null) {
            return new Pair(Boolean.FALSE, null);
        }
        ApiBookInfo info = lastReadBook.toApiBookInfo();
        Intrinsics.checkNotNullExpressionValue(info, "lastReadBook.convertApiBookInfo()");
        ItemDataModel itemDataModel = new ItemDataModel(info, null);
        // The flag marks this as the last-read item; it is set after construction, so it overrides
        // whatever the constructor set.
        itemDataModel.isLastRead = true;
        return new Pair(Boolean.TRUE, itemDataModel);
    }
}
