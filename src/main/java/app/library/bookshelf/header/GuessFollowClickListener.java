/*
 * Handles a tap on one book in the guess-follow row. In edit mode the tap is ignored entirely.
 * Otherwise it shows a toast or opens the book depending on the item's state, and then always
 * reports a click_book event. Rank is the one-based position in both the page recorder and the
 * event.
 */
package app.library.bookshelf.header;

import android.view.View;

import analytics.event.Params;
import app.anim.margin.BookHistoryItem;
import app.image.ToastUtils;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.library.bookshelf.headershow.BookGuessFollowView;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class GuessFollowClickListener implements View.OnClickListener {
    public final BookGuessFollowView followView;
    public final BookHistoryItem data;
    public final BookGuessFollowView.BookGuessFollowAdapter adapter;
    public final int position;

    public GuessFollowClickListener(BookGuessFollowView followView, BookHistoryItem data,
                                    BookGuessFollowView.BookGuessFollowAdapter adapter,
                                    int position) {
        this.followView = followView;
        this.data = data;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        // Returning here skips both the navigation and the click report below.
        if (this.followView.isEditMode()) {
            return;
        }
        // Each of the first two branches only shows a toast, so the book is not opened.
        if (AppUtilsKt.isStatusThreeOrTwo(this.data.author)) {
            ToastUtils.showResToast(R.string.library_history_inreview_toast);
        } else if (this.data.isOnShelf) {
            ToastUtils.showResToast(R.string.book_status_adultcontent_cannotread_toast);
        } else {
            PageRecorder recorder = new PageRecorder();
            recorder.params.put("tab_name", "library");
            recorder.params.put("module_name", "recommend_history");
            // The adapter position is zero-based, so position 0 is reported as rank 1.
            Integer rank = this.position + 1;
            recorder.params.put("rank", rank);
            Integer genre = this.data.bookCategory;
            recorder.params.put("genre", genre);
            // 1752: bit mask of the arguments left at their defaults
            AppNavigator.openBookDefault(AppNavigator.INSTANCE, v.getContext(), this.data.bookId, recorder, null, 0, this.data.bookCategory, 0, false, this.data.extraInfo, null, null, 1752);
        }
        // This report runs after any of the three branches, so taps that only show a toast are
        // still counted. Here tab_name comes from followView.tabName, while the recorder above
        // always uses "library".
        String currentTab = followView.tabName;
        BookHistoryItem currentData = this.data;
        int currentPosition = this.position + 1;
        Intrinsics.checkNotNullParameter(currentTab, "tabName");
        Intrinsics.checkNotNullParameter(currentData, "data");
        Params params = new Params();
        params.put("tab_name", currentTab);
        params.put("module_name", "recommend_history");
        params.put("rank", currentPosition);
        params.put("genre", currentData.bookCategory);
        params.put("book_id", currentData.bookId);
        ReportManager.reportEvent("click_book", params);
    }
}
