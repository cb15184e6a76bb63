/*
 * Reports a "read_cell" open event for the current book when the read cell is tapped, and does
 * nothing else. The genre comes from the binding's book description and the intent from the page's
 * activity; each is passed as null when missing. Nothing is reported when the page has no tracker.
 */
package book.detail.listener;

import android.view.View;

import app.bookdetail.data.BookDetailData;
import app.detail.contract.BookEventReporter;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import e.books.reading.apps.databinding.LayoutBookDescriptionPageBinding;

public final class ReadCellClickListener implements View.OnClickListener {
    public final BookDescriptionPage page;
    public final LayoutBookDescriptionPageBinding binding;

    public ReadCellClickListener(BookDescriptionPage bookDescriptionPage, LayoutBookDescriptionPageBinding layoutBookDescriptionPageBinding) {
        this.page = bookDescriptionPage;
        this.binding = layoutBookDescriptionPageBinding;
    }

    @Override
    public final void onClick(View view) {
        // The click agent records the tap even when no tracker is set.
        ClickAgent.onClick(view);
        BookEventReporter tracker = page.tracker;
        if (tracker != null) {
            BookDetailData bookDescription = binding.mBookDescription;
            ApiBookInfo apiBookInfo;
            // The genre is null when there is no description or the description has no book info.
            String genre = (bookDescription == null || (apiBookInfo = bookDescription.bookInfo) == null) ? null : apiBookInfo.genre;
            AbsActivity activity = page.activity;
            tracker.reportBookOpen(page.bookId, page.hasOtherBooks(), "read_cell", null, genre, null, activity != null ? activity.getIntent() : null, null);
        }
    }
}
