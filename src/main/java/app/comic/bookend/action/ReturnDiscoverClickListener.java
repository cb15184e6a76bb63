/*
 * Handles a tap on the book-end "return to discover" text. It first opens the main tab through
 * AppNavigator with a right-out-left-in transition. It then reports a click_return_discover event
 * carrying the book id, the tab name taken from the current page record, and the module name
 * reader_end.
 */
package app.comic.bookend.action;

import android.view.View;
import android.widget.TextView;

import analytics.event.Params;
import app.navigation.AppNavigator;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.transition.PageTransition;

import com.fenrivel.novel.feature.comic.recommend.bookend.AbsComicBookEndLayout;

import java.io.Serializable;
import java.util.Map;

public final class ReturnDiscoverClickListener implements View.OnClickListener {
    public final TextView view;
    public final AbsComicBookEndLayout layout;

    public ReturnDiscoverClickListener(TextView view, AbsComicBookEndLayout layout) {
        this.view = view;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        AppNavigator.openMainTab(
                AppNavigator.INSTANCE,
                this.view.getContext(),
                null,
                "1",
                PageTransition.RIGHT_OUT_LEFT_IN,
                2
        );
        // The page record is looked up from the text view's context. If the record or its
        // extraInfo map is missing, tab_name is sent as null instead of failing.
        PageRecorder pageRecord = AppUtils.getPageRecordFromObject(this.view.getContext());
        Map extraInfo;
        Serializable tabName;
        if (pageRecord != null && (extraInfo = pageRecord.extraInfo) != null) {
            tabName = (Serializable) extraInfo.get("tab_name");
        } else {
            tabName = null;
        }
        String bookId = layout.getBookId();
        Params params = new Params();
        params.put("from_id", bookId);
        params.put("tab_name", tabName);
        params.put("module_name", "reader_end");
        ReportManager.reportEvent("click_return_discover", params);
    }
}
