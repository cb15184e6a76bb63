/*
 * Callback for the delete-account warning: cancelling does nothing, while confirming opens the
 * deletion web page through AppNavigator.
 */
package app.mine.about;

import app.common.ui.dialog.ConfirmDialogBuilder;
import app.navigation.AppNavigator;
import app.webview.bridge.WebUrlConfigHolder;

import com.fenrivel.novel.pages.mine.settings.AccountActivity;

public final class DeleteAccountDialogCallback implements ConfirmDialogBuilder.ConfirmCallback {

    public final AccountActivity accountActivity;


    public DeleteAccountDialogCallback(AccountActivity accountActivity) {
        this.accountActivity = accountActivity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        AccountActivity accountActivity = this.accountActivity;
        int i = AccountActivity.DEFAULT_VALUE;
        accountActivity.getClass();
        AppNavigator appNavigator = AppNavigator.INSTANCE;
        WebUrlConfigHolder webUrlConfigHolder = WebUrlConfigHolder.instance;
        // The deletion URL is read from WebUrlConfigHolder's config at confirm time, not when the
        // dialog is built.
        AppNavigator.openWebUrl$default(appNavigator, accountActivity, WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getDeleteAccount(), null, null, false, 28);
    }
}
