/*
 * Handles the read button. It opens the book detail page with a page_click entry when a book is
 * bound, reports a popup_click with clicked_content read, and then dismisses the dialog.
 */
package app.backflow.pop;

import android.app.Activity;

import analytics.event.Params;
import app.activity.ActivityRecordManager;
import app.book.model.ItemDataModel;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.util.outline.OutlineUtils;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReadButtonClickAction extends Lambda implements Function0 {
    public final ReactivateBookDialog dialog;

    public ReadButtonClickAction(final ReactivateBookDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        ReactivateBookDialog target = this.dialog;
        ItemDataModel bookModel = this.dialog.book;
        // Navigation is skipped for a null book, but the report and the dismissal still run.
        if (bookModel != null) {
            PageRecorder info = new PageRecorder();
            info.extraInfo.put("tab_name", "discover");
            info.extraInfo.put("module_name", "reactivate_book");
            info.extraInfo.put("reader_enter_type", "page_click");
            AppNavigator.openBookDetail(AppNavigator.INSTANCE, target.getContext(), bookModel.bookId, info, null, 0, 0, false, false, null, false, 0, null, null, "1", 8184);
        }

        // The id is read again from the dialog and is null when no book is bound.
        String bookId = this.dialog.book != null ? this.dialog.book.bookId : null;
        target = this.dialog;
        boolean fromReactivate = this.dialog.fromReactivate;
        Activity activity = ActivityRecordManager.getInstance().getLastVisibleActivity();
        MainFragmentActivity mainActivity;
        if (activity instanceof MainFragmentActivity) {
            mainActivity = (MainFragmentActivity) activity;
        } else {
            mainActivity = null;
        }

        // The tab name is empty unless the last visible activity is the main activity.
        String tabName = mainActivity != null ? mainActivity.currentTabName() : "";

        // Only popup_click is reported here; unlike onReadClicked, this path sends no click_book
        // event.
        Params params = OutlineUtils.newTwoPairEntry("book_id", bookId, "clicked_content", "read");
        params.addParam("popup_type", "reactivate_book");
        params.addParam("tab_name", tabName);
        // With fromReactivate set, the params are also stored through the IUg service's info under
        // the book id.
        if (fromReactivate) {
            ServiceLocator.INSTANCE.getService(IUg.class).getUgInfo().putParams(bookId, params);
        }

        ReportManager.reportEvent("popup_click", params);
        // The dialog closes only after the event has been reported.
        target.dismiss();
        return Unit.INSTANCE;
    }
}
