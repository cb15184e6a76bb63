/*
 * Handles the close icon. It reports a popup_click with clicked_content quit, tagged with the book
 * id and current tab, then dismisses the dialog without opening any page.
 */
package app.backflow.pop;

import android.app.Activity;

import analytics.event.Params;
import app.activity.ActivityRecordManager;
import app.report2.ReportManager;
import app.util.outline.OutlineUtils;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuitClickAction extends Lambda implements Function0 {
    public final ReactivateBookDialog dialog;

    public QuitClickAction(final ReactivateBookDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        // The id is null when no book was bound; the event is still sent.
        String bookId = this.dialog.book != null ? this.dialog.book.bookId : null;
        ReactivateBookDialog target = this.dialog;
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
        Params params = OutlineUtils.newTwoPairEntry("book_id", bookId, "clicked_content", "quit");
        params.addParam("popup_type", "reactivate_book");
        params.addParam("tab_name", tabName);
        // With fromReactivate set, the same params are also stored through the IUg service's info
        // under the book id.
        if (fromReactivate) {
            ServiceLocator.INSTANCE.getService(IUg.class).getUgInfo().putParams(bookId, params);
        }

        ReportManager.reportEvent("popup_click", params);
        // Dismissal comes only after the event has been reported.
        target.dismiss();
        return Unit.INSTANCE;
    }
}
