/*
 * Handles a click on one history entry in the continue-read sheet. It always closes the dialog
 * first, then either shows a toast for a blocked book or opens the book detail page and sends two
 * tracking events. The analytics rank is the adapter position plus one, used both in the detail
 * page's recorder and in the click event.
 */
package app.continueread.popup;

import android.content.Context;
import android.view.View;

import app.report2.PageRecorder;
import app.image.ToastUtils;
import app.continueread.tracking.RecentReadTracker;
import app.anim.margin.BookHistoryItem;
import app.navigation.AppNavigator;
import app.widget.scheme.ServiceLocator;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.feature.continueread.IContinueRead;
import com.fenrivel.novel.feature.continueread.view.ContinueReadSheetDialog;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReadBookClickListener implements View.OnClickListener {

    public final ContinueReadSheetDialog dialog;
    public final BookHistoryItem historyItem;
    public final int position;

    public ReadBookClickListener(ContinueReadSheetDialog continueReadSheetDialog, BookHistoryItem bookHistoryItem, int i) {
        this.dialog = continueReadSheetDialog;
        this.historyItem = bookHistoryItem;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Cancelled before the branch, so the sheet closes even when a toast blocks navigation.
        this.dialog.cancel();
        // The in-review check runs before the age-gate check. Either one shows a toast and skips
        // both navigation and reporting.
        if (AppUtilsKt.isInReview(this.historyItem.author)) {
            ToastUtils.showResToast(R.string.library_history_inreview_toast);
        } else if (this.historyItem.filteredByPelneFen) {
            ToastUtils.showResToast(R.string.book_status_adultcontent_cannotread_toast);
        } else {
            // Extra info attached to the detail page so it knows where the open came from.
            PageRecorder parentPage = new PageRecorder();
            String currentTabName = RecentReadTracker.currentTabName();
            parentPage.extraInfo.put("tab_name", currentTabName);
            String categoryName = ServiceLocator.getService(IContinueRead.class).getCategoryName();
            parentPage.extraInfo.put("category_name", categoryName);
            parentPage.extraInfo.put("module_name", "recent_read_popup_more");
            // Position is zero-based; the first row reports rank 1.
            Integer rank = Integer.valueOf(this.position + 1);
            parentPage.extraInfo.put("rank", rank);
            Integer genre = Integer.valueOf(this.historyItem.progress.genre);
            parentPage.extraInfo.put("genre", genre);
            AppNavigator appNavigator = AppNavigator.INSTANCE;
            Context context = this.dialog.getContext();
            String bookId = this.historyItem.progress.bookId;
            Intrinsics.checkNotNullExpressionValue(bookId, "data.bookProgress.bookId");
            // Opens the detail page with the entry's genre and downloaded flag; the remaining
            // arguments take defaults.
            AppNavigator.openBookDetail$default(appNavigator, context, bookId, parentPage, null, 0, this.historyItem.progress.genre, 0, false, this.historyItem.isDownloaded, null, null, 1752);
            String clickedBookId = this.historyItem.progress.bookId;
            Intrinsics.checkNotNullExpressionValue(clickedBookId, "data.bookProgress.bookId");
            // Popup click is reported with content "book_more" and params built by the dialog for
            // this genre.
            RecentReadTracker.reportPopupClick(clickedBookId, this.historyItem.progress.chapterId, "book_more", ContinueReadSheetDialog.buildReportParams(this.dialog, this.historyItem.progress.genre));
            String reportedBookId = this.historyItem.progress.bookId;
            Intrinsics.checkNotNullExpressionValue(reportedBookId, "data.bookProgress.bookId");
            // Passing false makes the tracker send "click_book" rather than "show_book", with the
            // same one-based rank.
            RecentReadTracker.reportShowBook(reportedBookId, this.position + 1, this.historyItem.progress.genre, false);
        }
    }
}
