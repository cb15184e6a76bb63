/*
 * Tells whether a book is disliked: invoke casts its argument to ItemDataModel, rejects a null
 * book, and returns true exactly when the book's bookId is among DislikeManager's disliked ids.
 */
package app.book.source;

import app.book.dislike.DislikeManager;
import app.book.model.ItemDataModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookInListFilter extends Lambda implements Function1 {
    public static final BookInListFilter INSTANCE = new BookInListFilter();
    public BookInListFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object bookData) {
        ItemDataModel book = (ItemDataModel)bookData;
        Intrinsics.checkNotNullParameter(book, "book");
        return DislikeManager.INSTANCE.getDislikedBookIds().contains(book.bookId);
    }
}
