/*
 * Handler for the reader menu's leave button. It reports a "click_reader" event carrying the book
 * id, "leave" and the novel genre, then acts as a back press on the dialog.
 */
package app.reader.menu.download;

import android.view.View;

import analytics.event.Params;
import app.book.model.BookCategory;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog;

public final class LeaveClickListener implements View.OnClickListener {

    public final ReaderMenuDialog dialog;

    public LeaveClickListener(ReaderMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View it) {
        String bookId = dialog.getBookId();
        boolean detailPage = ReaderMenuDialog.isDetailPage(dialog);
        String contentId = "leave";
        Params params = new Params();
        params.put("book_id", bookId);
        params.put("clicked_content", contentId);
        params.put("genre", BookCategory.NOVEL.getValue());
        // is_new_detail_page is only added, with the value 1, on a detail page; otherwise the key
        // is left out.
        if (detailPage) {
            // 新详情页
            params.put("is_new_detail_page", 1);
        }
        ReportManager.reportEvent("click_reader", params);
        dialog.onBackPressed();
    }
}
