/*
 * Handles a failed book-end recommendation request: it logs the error, binds the fragment's
 * recommendation layout to an empty list for the same book with kind READ, and then refreshes that
 * layout's theme.
 */
package app.reader.bookend2;

import app.book.history.draft.BookKey;
import app.book.model.BookKind;
import app.image.LogUtils2;

import com.fenrivel.novel.feature.bookreader.bookend.BookEndFragment;
import com.fenrivel.novel.feature.bookreader.recommend.ReaderBookEndRecommendLayout;
import com.fenrivel.novel.widget.recommend.AbsBookEndRecommendLayout;

import io.reactivex.functions.Consumer;

import kotlin.collections.EmptyList;

public final class BookEndRecommendErrorObserver<T> implements Consumer {

    @Override
    public final void accept(Object throwable) {
        LogUtils2.infoLogAlt("BookEndRecommendLine",
            "onerror:" + (Throwable) throwable);
        // The layout is read from the fragment when the error arrives, not when the observer is
        // built, so a layout created or cleared in between is respected; a null layout skips
        // binding.
        ReaderBookEndRecommendLayout recommendLayout = this.fragment.recommendLayout;
        if (recommendLayout != null) {
            recommendLayout.bindBookEnd(new BookKey(this.bookId, BookKind.READ),
                EmptyList.INSTANCE, null);
        }

        AbsBookEndRecommendLayout recommendLayout2 = this.fragment.recommendLayout;
        if (recommendLayout2 != null) {
            recommendLayout2.refreshTheme();
        }

    }

    public final BookEndFragment fragment;
    public final String bookId;

    public BookEndRecommendErrorObserver(BookEndFragment fragment, String bookId) {
        this.fragment = fragment;
        this.bookId = bookId;
    }
}
