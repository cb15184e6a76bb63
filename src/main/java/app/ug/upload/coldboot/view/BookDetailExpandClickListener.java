/*
 * Toggles the book introduction of a ColdBootBookDetailPage between collapsed and fully expanded
 * on each click. It keeps the page's expanded flag, the intro's max lines and the expand-more view
 * in step. Both directions notify preloadListener of the new state, and only expanding reports a
 * more_intro event.
 */
package app.ug.upload.coldboot.view;

import android.view.View;

import app.ug.upload.coldboot.listener.BookCellSource;
import app.ug.upload.coldboot.listener.ReportCallback;
import com.fenrivel.novel.feature.coldboot.bookdetail.widget.ColdBootBookDetailPage;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import e.books.reading.apps.databinding.LayoutColdbootBookdetailPageBinding;

public final class BookDetailExpandClickListener implements View.OnClickListener {
    public final LayoutColdbootBookdetailPageBinding binding;
    public final ColdBootBookDetailPage page;

    public BookDetailExpandClickListener(ColdBootBookDetailPage page, LayoutColdbootBookdetailPageBinding binding) {
        this.page = page;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // This stays true when the page has no chapterRepository, so the report then says the book
        // is saved.
        boolean isSaved = true;
        // Collapsing restores collapsedMaxLines and shows the expand-more view again; no event is
        // reported on this path.
        if (this.page.expanded) {
            this.binding.bookIntroText.setMaxLines(this.page.collapsedMaxLines);
            this.binding.expandMoreView.setVisibility(View.VISIBLE);
            this.page.expanded = false;
            if (this.page.preloadListener != null) {
                this.page.preloadListener.onStatusChanged(this.page.bookId, false);
                return;
            }
            return;
        }
        // Integer.MAX_VALUE removes the line limit so the full intro shows.
        this.binding.bookIntroText.setMaxLines(Integer.MAX_VALUE);
        this.binding.expandMoreView.setVisibility(View.GONE);
        if (this.page.errorReporter != null) {
            String curBookId = this.page.bookId;
            ReportCallback reportCallback = this.page.errorReporter;
            BookCellSource bookCellSource = this.page.chapterRepository;
            if (bookCellSource != null) {
                isSaved = bookCellSource.isBookSaved(curBookId);
            }
            // The genre comes from the binding's bookInfo and is null when none is bound.
            ApiBookInfo apiBookInfo = this.binding.bookInfo;
            reportCallback.reportEvent(curBookId, isSaved, "more_intro", null, apiBookInfo != null ? apiBookInfo.genre : null);
        }
        // The flag is set after the report, so the next click takes the collapse branch.
        this.page.expanded = true;
        if (this.page.preloadListener != null) {
            this.page.preloadListener.onStatusChanged(this.page.bookId, true);
        }
    }
}
