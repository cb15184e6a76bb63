/*
 * On click, reports a click_page event for the more_intro content and then opens a BookDescDialog
 * with the book's abstract, so the report is sent before the dialog is shown.
 */
package app.reader.bookdetail;

import android.view.View;

import analytics.event.Params;
import app.report2.ReportManager;
import app.reader.menu.download.BookDescDialog;
import com.fenrivel.novel.feature.bookreader.bookdetail.BookDetailPageLine;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

public final class MoreIntroClickListener implements View.OnClickListener {
    public final BookDetailPageLine line;
    public final ApiBookInfo info;

    public MoreIntroClickListener(BookDetailPageLine line, ApiBookInfo info) {
        this.line = line;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        String clickContent = "more_intro";
        String bookId = line.readerContext.bookId;
        CharSequence bookCategoryId = info.genre;
        Params params = new Params();
        params.put("book_id", bookId);
        params.put("clicked_content", clickContent);
        params.put("is_new_detail_page", 1);
        // Genre is added only when info.genre is a non-empty string; a null or empty genre sends
        // the event without that key.
        if (!(bookCategoryId == null || bookCategoryId.length() == 0)) {
            params.put("genre", bookCategoryId);
        }

        ReportManager.onReport("click_page", params);

        new BookDescDialog(line.readerContext.activity, info.mAbstract)
            .show();
    }
}
