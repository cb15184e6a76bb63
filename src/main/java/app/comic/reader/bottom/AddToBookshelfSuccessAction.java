/*
 * Success callback for the add-to-bookshelf request: it shows the added-to-library toast and hides
 * the add button, since the book is now on the shelf.
 */
package app.comic.reader.bottom;

import android.view.View;

import app.image.ToastUtils;

import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderBottom;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Action;

public final class AddToBookshelfSuccessAction implements Action {

    public final ComicReaderBottom readerBottom;

    public AddToBookshelfSuccessAction(ComicReaderBottom readerBottom) {
        this.readerBottom = readerBottom;
    }

    /**
     * Runs this operation.
     */
    @Override
    public final void run() {
        ToastUtils.showResToast(R.string.common_book_add_library_success);
        // GONE rather than INVISIBLE, so the button frees its space. This step is skipped when the
        // view is absent.
        View addBookshelfView = this.readerBottom.addBookshelfView;
        if (addBookshelfView != null) {
            addBookshelfView.setVisibility(View.GONE);
        }
    }
}
