/*
 * Starts account deletion on click: it fetches the server's cancel-account config while a loading
 * dialog is shown, and passes the result to CancelAccountConfigHandler or
 * CancelAccountErrorHandler.
 */
package app.mine.about;

import android.view.View;

import app.common.ui.dialog.LoadingDialog2;
import app.player.callback.CommonUtils;
import app.util2.AppUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.settings.AccountActivity;
import com.fenrivel.novel.rpc.model.GetConfigRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class DeleteAccountClickListener implements View.OnClickListener {

    public final AccountActivity accountActivity;


    public DeleteAccountClickListener(AccountActivity accountActivity) {
        this.accountActivity = accountActivity;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        AccountActivity accountActivity = this.accountActivity;
        int i = AccountActivity.DEFAULT_VALUE;
        accountActivity.getClass();
        GetConfigRequest getConfigRequest = new GetConfigRequest();
        // Only the cancel_account_config field is requested, which is the one
        // CancelAccountConfigHandler reads.
        getConfigRequest.requireFields = kotlin.collections.CollectionsKt.mutableListOf(new String[]{"cancel_account_config"});
        LoadingDialog2 loadingDialog2 = new LoadingDialog2(accountActivity);
        // The dialog is kept in accountModel because both result handlers dismiss it from there.
        accountActivity.accountModel = loadingDialog2;
        loadingDialog2.show();
        // The subscription is stored in the activity's disposable; the request runs on io, and
        // results arrive on the main thread, where the dialogs are built.
        accountActivity.disposable = app.rpc.RpcServiceFactory.getReaderService().getConfig(getConfigRequest)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelAccountConfigHandler(accountActivity), new CancelAccountErrorHandler(accountActivity));
        AppUtils.reportClickEvent("delete_account", "clickContent", "clicked_content", "delete_account", "click_account_page");
    }
}
