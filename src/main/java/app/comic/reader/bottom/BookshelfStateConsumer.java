package app.comic.reader.bottom;

import android.view.View;

import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderBottom;

import io.reactivex.functions.Consumer;

/**
 * Receives whether the book is already on the bookshelf. For true nothing changes, so the add
 * button keeps whatever visibility it already had.
 */
public final class BookshelfStateConsumer<T> implements Consumer<Boolean> {

    public final ComicReaderBottom readerBottom;
    public final String bookId;

    public BookshelfStateConsumer(ComicReaderBottom readerBottom, String bookId) {
        this.readerBottom = readerBottom;
        this.bookId = bookId;
    }

    /**
     * Shows the add-to-bookshelf button when the book is not on the bookshelf yet.
     *
     * @param it whether the book is already on the bookshelf
     */
    public void accept(Boolean it) {
        if (!it) {
            View addBookshelfView = readerBottom.addBookshelfView;
            if (addBookshelfView != null) {
                addBookshelfView.setVisibility(View.VISIBLE);
            }
            // The click handler is attached only when the button is offered, and it captures this
            // bookId.
            View clickTarget = readerBottom.addBookshelfView;
            if (clickTarget != null) {
                clickTarget.setOnClickListener(new AddToBookshelfClickListener(this.bookId, readerBottom));
            }
        }
    }
}
