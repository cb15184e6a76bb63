/*
 * Returns true for a disliked book: invoke casts its argument to ItemDataModel, rejects null, and
 * checks bookId against DislikeManager's disliked ids, which lets buildFrontPageCells pass
 * INSTANCE to AppUtils.removeAll to strip those books.
 */
package app.book.source;

import app.book.dislike.DislikeManager;
import app.book.model.ItemDataModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookInListPredicate extends Lambda implements Function1 {
    public static final BookInListPredicate INSTANCE = new BookInListPredicate();
    public BookInListPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object bookData) {
        ItemDataModel book = (ItemDataModel)bookData;
        Intrinsics.checkNotNullParameter(book, "book");
        return DislikeManager.INSTANCE.getDislikedBookIds().contains(book.bookId);
    }
}
