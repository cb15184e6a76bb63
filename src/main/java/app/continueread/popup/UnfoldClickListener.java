/*
 * Handles the unfold tap on the collapsed continue-read view. With current data present it slides
 * the view out, opens the full sheet dialog for the same model, then reports a "popup_click" event
 * with content "unfold_more". The event carries the book id, chapter id as group, genre, category
 * and the current main tab.
 */
package app.continueread.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import analytics.event.Params;
import app.report2.ReportManager;
import app.activity.ActivityRecordManager;
import app.book.db.BookProgress;
import app.continueread.model.ContinueReadingModel;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.continueread.IContinueRead;
import com.fenrivel.novel.feature.continueread.view.ContinueReadSheetDialog;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import ebooks.reader.mytopia.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class UnfoldClickListener implements View.OnClickListener {
    public final BaseContinueReadView continueReadView;

    public UnfoldClickListener(BaseContinueReadView baseContinueReadView) {
        this.continueReadView = baseContinueReadView;
    }

    @Override
    public final void onClick(View view) {
        ContinueReadingModel continueReadingModel = this.continueReadView.currentData;
        // Without data there is nothing to unfold, so no animation, dialog or report happens.
        if (continueReadingModel == null) {
            return;
        }
        final BaseContinueReadView baseContinueReadView = this.continueReadView;
        // The slide-out animation and the dialog start together; the dialog does not wait for the
        // animation.
        baseContinueReadView.getRootView().startAnimation(AnimationUtils.loadAnimation(baseContinueReadView.getRootView().getContext(), R.anim.pickerview_slide_out_bottom));
        Context context = baseContinueReadView.getRootView().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "rootView.context");
        new ContinueReadSheetDialog(context, continueReadingModel).showDialog();
        final String bookId = continueReadingModel.bookProgress.bookId;
        Intrinsics.checkNotNullExpressionValue(bookId, "data.bookProgress.bookId");
        BookProgress bookProgress = continueReadingModel.bookProgress;
        final String groupId = bookProgress.chapterId;
        final int genre = bookProgress.genre;
        // Genre and category are gathered separately and merged into the event after the fixed
        // keys.
        HashMap<String, Object> extraParams = new HashMap<>(4);
        new HashMap<>(4);
        extraParams.put("genre", genre);
        extraParams.put("category_name", ServiceLocator.getService(IContinueRead.class).getCategoryName());
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter("unfold_more", "clickContent");
        Params params = new Params();
        params.put("popup_type", "recent_read_popup");
        // Same tab lookup as the tracker: a tab name only when the main activity is the last
        // visible one, otherwise empty.
        Activity lastVisibleActivity = ActivityRecordManager.getInstance().getLastVisibleActivity();
        MainFragmentActivity mainFragmentActivity = null;
        if (lastVisibleActivity instanceof MainFragmentActivity) {
            mainFragmentActivity = (MainFragmentActivity) lastVisibleActivity;
        }
        params.put("tab_name", mainFragmentActivity != null ? mainFragmentActivity.currentTabName() : "");
        params.put("book_id", bookId);
        // Chapter id goes in as the group through putNonEmpty, unlike the other keys.
        params.putNonEmpty("group_id", groupId);
        params.putAll(extraParams);
        // Put after the merged extras, so this value is the last one written for that key.
        params.put("clicked_content", "unfold_more");
        ReportManager.reportEvent("popup_click", params);
    }
}
