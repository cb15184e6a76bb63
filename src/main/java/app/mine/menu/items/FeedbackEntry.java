/*
 * Builds the help-and-feedback row, optionally highlighted. On click it opens the feedback URL
 * from the shared web URL config as a web page, tagging the page recorder with helpcenter source
 * and action, then reports click_module for the feedback module.
 */
package app.mine.menu.items;

import android.content.Context;
import android.view.View;

import app.webview.bridge.WebUrlConfigHolder;
import app.event.ReportArgs;
import app.mine.about.ItemClickListener;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.report2.ReportManager;

import ebooks.reader.mytopia.R;

import java.util.Objects;

public final class FeedbackEntry extends MineMenuItem {
    public FeedbackEntry(Context context, boolean z) {
        this.title = context != null ? context.getString(R.string.me_feedback_btn) : null;
        this.iconRes = R.drawable.icon_help_and_feedback;
        this.visible = true;
        // z decides whether the row is shown highlighted.
        this.highlighted = z;
        // The listener keeps a reference to this entry as well as the context.
        this.clickListener = new FeedbackClickListener(context, this);
    }

    public static final class FeedbackClickListener implements ItemClickListener {
        public final Context context;
        public final FeedbackEntry entry;

        public FeedbackClickListener(Context context, FeedbackEntry feedbackEntry) {
            this.context = context;
            this.entry = feedbackEntry;
        }

        @Override
        public void onItemClick(View view, MineMenuItem menuItem, int i) {
            AppNavigator appNavigator = AppNavigator.INSTANCE;
            Context context = this.context;
            // The URL is read at click time, so a config change after construction is used.
            String url = WebUrlConfigHolder.getInstance().getWebUrlConfig().getFeedbackUrl();
            FeedbackEntry feedbackEntry = this.entry;
            // Throws NullPointerException when the listener was built without an entry.
            Objects.requireNonNull(feedbackEntry);
            // A fresh recorder per click keeps extraInfo from earlier clicks out of this one.
            PageRecorder pageRecorder = new PageRecorder();
            pageRecorder.extraInfo.put("source", "helpcenter");
            pageRecorder.extraInfo.put("action", "helpcenter_report");
            // the last argument is the mask of parameters left at their defaults
            AppNavigator.openWebPage(appNavigator, context, url, pageRecorder, null, false, 24);
            // The event is reported after the web page is requested.
            ReportArgs args = new ReportArgs();
            args.put("tab_name", "my");
            args.put("module_name", "feedback");
            ReportManager.onReport("click_module", args);
        }
    }
}
