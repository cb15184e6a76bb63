/*
 * Forwards events from the comic chapter content decoration to the page's presenter. Scroll
 * position changes become progress updates, and loaded chapter images let the presenter set up the
 * decoration's recycler view. Each call does nothing while the presenter is null.
 */
package book.detail.listener;

import android.graphics.Bitmap;

import app.detail.contract.BookDetailView;

import com.fenrivel.novel.pages.detail.controller.ComicBookDetailChapterContentDecor;
import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage;

import java.util.List;

public final class ChapterBitmapListener implements ComicBookDetailChapterContentDecor.ImageLoadCallback {

    public final BookDescriptionPage page;


    public ChapterBitmapListener(BookDescriptionPage page) {
        this.page = page;
    }

    @Override
    public void onScrollPositionChanged(int index, int offset) {
        BookDetailView presenter = page.presenter;
        if (presenter != null) {
            presenter.updateProgress(index, offset);
        }
    }

    @Override
    public void onImagesLoaded(List<Bitmap> list) {
        BookDetailView presenter;
        // Setup runs only when more than one image arrived and the page is showing; a page without
        // a decoration passes a null view.
        if (list.size() > 1 && page.isShowing && (presenter = page.presenter) != null) {
            presenter.setupRecyclerView(page.chapterDecor != null ? page.chapterDecor.getRecyclerView() : null);
        }
    }

}
