/*
 * Receives the book-end recommendation list from an Rx stream, logs it and binds it to the
 * fragment's recommendation layout under a READ book key, then refreshes the layout's theme.
 * BookEndRecommendErrorObserver is its failure counterpart and binds an empty list instead.
 */
package app.reader.bookend2;

import app.book.history.draft.BookKey;
import app.book.model.BookKind;
import app.image.LogUtils2;

import com.fenrivel.novel.feature.bookreader.bookend.BookEndFragment;
import com.fenrivel.novel.feature.bookreader.recommend.ReaderBookEndRecommendLayout;
import com.fenrivel.novel.widget.recommend.AbsBookEndRecommendLayout;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class BookEndRecommendObserver<T> implements Consumer {

    @Override
    public final void accept(Object list) {
        LogUtils2.infoLogAlt("BookEndRecommendLine",
            "receive, data = %s", list);
        ReaderBookEndRecommendLayout recommendLayout = this.fragment.recommendLayout;
        if (recommendLayout != null) {
            // The emitted value must be a List; the cast is unchecked, so the element type is not
            // verified here and any list is passed straight to the layout.
            recommendLayout.bindBookEnd(new BookKey(this.bookId, BookKind.READ),
                (List) list, null);
        }

        AbsBookEndRecommendLayout recommendLayout2 = this.fragment.recommendLayout;
        if (recommendLayout2 != null) {
            recommendLayout2.refreshTheme();
        }

    }

    public final BookEndFragment fragment;
    public final String bookId;

    public BookEndRecommendObserver(BookEndFragment fragment, String bookId) {
        this.fragment = fragment;
        this.bookId = bookId;
    }
}
