/*
 * A stateless two-argument predicate, shared through INSTANCE, that decides from a book's history
 * and its progress record whether more serialized chapters exist past the one reached. The history
 * may be null; the progress must not be.
 */
package app.referral.recommend;

import app.book.db.BookProgress;
import app.book.history.entity.BookHistory;
import app.book.model.BookCategory;
import app.player.callback.AppUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class BookProgressPredicate extends Lambda<Boolean> implements Function2<BookHistory, BookProgress, Boolean> {
    public static final BookProgressPredicate INSTANCE = new BookProgressPredicate();

    public BookProgressPredicate() {
        super(2);
    }

    // True for a novel whose serialized chapter count is beyond the chapter reached
    @Override
    public Boolean invoke(BookHistory bookHistory, BookProgress bookProgress) {
        Intrinsics.checkNotNullParameter(bookProgress, "bookProgress");
        // A null history passes null to the parse with 0 as the fallback, and 0 can never exceed a
        // positive reached count, so the result is false.
        int serialCount = AppUtils.parseIntOr(bookHistory != null ? bookHistory.serialCount : null, 0);
        // Worked example: chapterIndex 4 gives reachedCount 5, and a serialCount of 12 is greater
        // than 5, so a novel yields true.
        int reachedCount = bookProgress.chapterIndex + 1;
        // The reachedCount > 0 test rejects a chapterIndex of -1 or lower.
        return Boolean.valueOf(bookProgress.genre == BookCategory.NOVEL.getValue() && reachedCount > 0 && serialCount > reachedCount);
    }
}
