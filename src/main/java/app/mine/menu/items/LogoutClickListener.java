/*
 * Handles a tap on the logout menu entry. When a context is present, it builds a confirmation
 * dialog from localized strings, hands its button callback to a LogoutPopupListener bound to the
 * logout item, shows the dialog and reports a popup_show event. The account-page click analytics
 * at the end are sent on every tap, whether or not a dialog appeared.
 */
package app.mine.menu.items;

import android.content.Context;
import android.view.View;

import analytics.event.Params;
import app.common.ui.dialog.ConfirmDialogBuilder;
import app.mine.about.ItemClickListener;
import app.report2.ReportManager;
import app.util2.AppUtils;

import ebooks.reader.mytopia.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutClickListener implements ItemClickListener {
    /**
     * May be null; in that case onItemClick shows no dialog and reports no popup event.
     */
    public final Context context;
    public final LogoutItem logoutItem;

    public LogoutClickListener(Context context, LogoutItem logoutItem) {
        this.context = context;
        this.logoutItem = logoutItem;
    }

    @Override
    public void onItemClick(View view, MineMenuItem mineMenuItem, int position) {
        Context hostContext = this.context;
        // Without a context nothing visible happens, yet the exit_account click event below is
        // still sent.
        if (hostContext != null) {
            // Fails fast with a NullPointerException before any dialog is built, because the popup
            // listener created below needs the item.
            Objects.requireNonNull(this.logoutItem);
            ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(hostContext);
            confirmDialogBuilder.title = hostContext.getString(R.string.settings_logout_popup_logout_title);
            confirmDialogBuilder.message = hostContext.getString(R.string.settings_logout_popup_content);
            confirmDialogBuilder.confirmText = hostContext.getString(R.string.settings_logout_popup_logout_btn);
            confirmDialogBuilder.cancelText = hostContext.getString(R.string.common_cancel);
            confirmDialogBuilder.cancelable = false;
            confirmDialogBuilder.canceledOnTouchOutside = false;
            // The listener gets the logout item rather than this click listener, so the dialog's
            // button choice acts on the menu item.
            confirmDialogBuilder.callback = new LogoutPopupListener(this.logoutItem);
            confirmDialogBuilder.show();
            Intrinsics.checkNotNullParameter("log_out_retain", "popupType");
            Params params = new Params();
            params.put("popup_type", "log_out_retain");
            ReportManager.onReport("popup_show", params);
        }
        AppUtils.putPairAndSendTwo("exit_account", "clickContent", "clicked_content", "exit_account", "click_account_page");
    }
}
