/*
 * Callback of the logout-retain confirm dialog. Confirming starts an account logout whose result
 * is handled on the main thread by shared success and error handlers, then reports popup_click
 * with quit; cancelling only reports popup_click with retain.
 */
package app.mine.menu.items;

import app.account.AccountManager;
import app.event.ReportArgs;
import app.report2.ReportManager;
import app.common.ui.dialog.ConfirmDialogBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

public final class LogoutPopupListener implements ConfirmDialogBuilder.ConfirmCallback {
    public final LogoutItem logoutHandler;

    public LogoutPopupListener(LogoutItem logoutItem) {
        this.logoutHandler = logoutItem;
    }

    @Override
    public void onConfirm() {
        LogoutItem logoutItem = this.logoutHandler;
        // Throws NullPointerException when the listener was built with a null item.
        Objects.requireNonNull(logoutItem);
        // The subscription is not kept, so the logout runs to completion without disposal.
        AccountManager.getInstance().logout("user_logout").observeOn(AndroidSchedulers.mainThread())
                .subscribe(LogoutSuccessAction.INSTANCE, LogoutErrorConsumer.INSTANCE);
        // The quit event is sent at once, before the logout result arrives.
        ReportArgs args = new ReportArgs();
        args.put("popup_type", "log_out_retain");
        args.put("clicked_content", "quit");
        ReportManager.onReport("popup_click", args);
    }

    @Override
    public void onCancel() {
        ReportArgs args = new ReportArgs();
        args.put("popup_type", "log_out_retain");
        args.put("clicked_content", "retain");
        ReportManager.onReport("popup_click", args);
    }
}
