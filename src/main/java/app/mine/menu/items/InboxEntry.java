/*
 * Builds the inbox row, optionally highlighted. Each click checks the login state: a logged-in
 * user gets the inbox URL opened as a web page with tab and module tags, otherwise a one-tap login
 * is started for the inbox source with need_close and enter_from tags in its tracking params. A
 * click_module event for inbox is reported in both cases.
 */
package app.mine.menu.items;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.account.AccountManager;
import app.onetap.login.OneTapLogin;
import app.webview.bridge.WebUrlConfigHolder;
import app.event.ReportArgs;
import app.mine.about.ItemClickListener;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.report2.ReportManager;

import com.fenrivel.baselib.base.AbsActivity;

import ebooks.reader.mytopia.R;

import app.ui.screen.UiUtils;

import java.util.Objects;

public final class InboxEntry extends MineMenuItem {
    public InboxEntry(Context context, boolean z) {
        this.title = context != null ? context.getString(R.string.common_inbox) : null;
        this.iconRes = R.drawable.icon_inbox;
        this.visible = true;
        this.highlighted = z;
        // The listener keeps this entry as well as the context.
        this.clickListener = new InboxClickListener(context, this);
    }

    public static final class InboxClickListener implements ItemClickListener {
        public final Context context;
        public final InboxEntry entry;

        public InboxClickListener(Context context, InboxEntry inboxEntry) {
            this.context = context;
            this.entry = inboxEntry;
        }

        @Override
        public void onItemClick(View view, MineMenuItem menuItem, int i) {
            AppNavigator appNavigator = AppNavigator.INSTANCE;
            // One recorder serves both branches; each fills its extraInfo with different keys.
            PageRecorder pageRecorder = new PageRecorder();
            // Login state is read on every click, so logging in or out after construction changes
            // the branch.
            if (AccountManager.getInstance().isLoggedIn()) {
                pageRecorder.extraInfo.put("tab_name", "my");
                pageRecorder.extraInfo.put("module_name", "inbox");
                // the last argument is the mask of parameters left at their defaults
                AppNavigator.openWebPage(appNavigator, this.context, WebUrlConfigHolder.getInstance()
                        .getWebUrlConfig().getInboxUrl(), pageRecorder, null, false, 24);
            } else {
                InboxEntry inboxEntry = this.entry;
                // Resolves the activity behind the context; a null result skips the login flow.
                Activity activity = UiUtils.findActivity(this.context);
                Objects.requireNonNull(inboxEntry);
                if (activity != null) {
                    // The activity must be an AbsActivity, or this cast throws ClassCastException.
                    final AbsActivity absActivity = (AbsActivity) activity;
                    OneTapLogin.LoginRequest loginRequest = new OneTapLogin.LoginRequest("inbox");
                    // showOneTap is cleared, and loginType repeats the inbox source given to the
                    // constructor.
                    loginRequest.showOneTap = false;
                    loginRequest.activity = absActivity;
                    // need_close and enter_from go into the tracking params handed to the login
                    // request.
                    pageRecorder.extraInfo.put("need_close", "1");
                    pageRecorder.extraInfo.put("enter_from", "inbox");
                    loginRequest.trackParams = pageRecorder;
                    loginRequest.loginType = "inbox";
                    OneTapLogin.getInstance()
                            .startOneTap(loginRequest);
                }
            }
            // Reached on every path, including when no activity was found and nothing opened.
            ReportArgs args = new ReportArgs();
            args.put("tab_name", "my");
            args.put("module_name", "inbox");
            ReportManager.onReport("click_module", args);
        }
    }
}
