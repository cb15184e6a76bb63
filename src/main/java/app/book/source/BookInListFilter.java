package app.book.source;

import app.book.dislike.DislikeManager;
import app.book.model.ItemDataModel;

import z.x.b.Function1;
import z.x.c.Intrinsics;
import z.x.c.Lambda;

/**
 * Returns true when the book's ID is in the disliked set. This is the same test as
 * BookInListPredicate.
 */
public final class BookInListFilter extends Lambda implements Function1 {
    public static final BookInListFilter INSTANCE = new BookInListFilter();
    public BookInListFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object bookData) {
        ItemDataModel book = (ItemDataModel)bookData;
        Intrinsics.g(book, "book");
        return DislikeManager.INSTANCE.getDislikedBookIds().contains(book.bookId);
    }
}
