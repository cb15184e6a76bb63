/*
 * Handles the config response fetched when the user asks to delete the account, and picks one of
 * two dialogs. After the response and its cancel-account config are checked, the loading dialog in
 * accountModel is dismissed. If disableCancel is set, a single-button notice shows the server's
 * title and up to three reasons; otherwise the local delete warning appears, and its confirm goes
 * to DeleteAccountDialogCallback. Under RxJava's subscribe contract, anything thrown here goes to
 * the paired error consumer, CancelAccountErrorHandler.
 */
package app.mine.about;

import android.text.TextUtils;

import app.common.ui.dialog.ConfirmDialogBuilder;
import app.exception.MessageException;
import app.image.AppLog2;
import app.image.ScreenUtils;
import app.player.callback.CommonUtils;
import app.util2.AppUtils;

import com.fenrivel.novel.pages.mine.settings.AccountActivity;
import com.fenrivel.novel.rpc.model.CancelAccountConf;
import com.fenrivel.novel.rpc.model.ConfigData;
import com.fenrivel.novel.rpc.model.GetConfigResponse;

import ebooks.reader.mytopia.R;

import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class CancelAccountConfigHandler<T> implements Consumer<GetConfigResponse> {

    public final AccountActivity accountActivity;


    public CancelAccountConfigHandler(AccountActivity accountActivity) {
        this.accountActivity = accountActivity;
    }

    @Override
    public final void accept(GetConfigResponse configResponse) throws Exception {
        GetConfigResponse response = configResponse;
        ScreenUtils.assertRspDataOk(response, false, "data");
        ConfigData configData = response.data;
        // Missing data or config throws a MessageException carrying the logID; this happens before
        // the dismiss call below, so the error handler is what closes the loading dialog.
        if (configData == null || configData.cancelAccountConfig == null) {
            throw new MessageException(AppUtils.newBuilderWithText("no cancelAccountConfig data logid:").append(response.logID).toString());
        }
        // The loading dialog is closed only once the config is known to exist, just before a new
        // dialog replaces it.
        CommonUtils.dismissDialog(this.accountActivity.accountModel);
        CancelAccountConf cancelAccountConf = response.data.cancelAccountConfig;
        if (cancelAccountConf.disableCancel) {
            // A blocked deletion needs both a title and at least one reason; if either is missing,
            // it is treated as bad data and sent down the error path.
            if (TextUtils.isEmpty(cancelAccountConf.disableTitle) || CommonUtils.isNullOrEmpty(cancelAccountConf.disableReason)) {
                throw new MessageException(AppUtils.newBuilderWithText("no disableTitle or disableReason in cancelAccountConfig data logid:").append(response.logID).toString());
            }
            AccountActivity accountActivity = this.accountActivity;
            Intrinsics.checkNotNullExpressionValue(cancelAccountConf, "cancelConfig");
            ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(accountActivity);
            confirmDialogBuilder.title = cancelAccountConf.disableTitle;
            confirmDialogBuilder.confirmText = accountActivity.getString(R.string.common_confirm);
            // Neither back press nor an outside tap closes the notice, and the attached callback
            // does nothing on confirm or cancel.
            confirmDialogBuilder.cancelable = false;
            confirmDialogBuilder.canceledOnTouchOutside = false;
            confirmDialogBuilder.callback = new EmptyDialogCallback();
            List<String> disableReason = cancelAccountConf.disableReason;

            // Reasons fill message, message2 and message3 in order, and any after the third are
            // dropped; a list of two sets message and message2 and leaves message3 unset.
            if (disableReason != null && disableReason.size() > 0) {
                confirmDialogBuilder.message = cancelAccountConf.disableReason.get(0);
                if (cancelAccountConf.disableReason.size() > 1) {
                    confirmDialogBuilder.message2 = cancelAccountConf.disableReason.get(1);
                }
                if (cancelAccountConf.disableReason.size() > 2) {
                    confirmDialogBuilder.message3 = cancelAccountConf.disableReason.get(2);
                }
            } else {
                AppLog2.infoLogAlt("DeleteAccount", AppUtils.newBuilderWithText("reason empty:").append(cancelAccountConf.disableTitle).toString());
            }

            confirmDialogBuilder.showDeleteConfirm();
            return;
        }
        // Deletion is allowed, so the standard warning is built from local strings with delete and
        // cancel buttons.
        AccountActivity accountActivity2 = this.accountActivity;
        ConfirmDialogBuilder confirmDialogBuilder2 = new ConfirmDialogBuilder(accountActivity2);
        confirmDialogBuilder2.title = accountActivity2.getString(R.string.settings_account_delete_popup_title);
        confirmDialogBuilder2.message = accountActivity2.getString(R.string.settings_account_delete_popup_content1);
        confirmDialogBuilder2.message2 = accountActivity2.getString(R.string.settings_account_delete_popup_content2);
        confirmDialogBuilder2.confirmText = accountActivity2.getString(R.string.settings_account_delete_popup_deletebtn);
        confirmDialogBuilder2.cancelText = accountActivity2.getString(R.string.common_cancel);
        confirmDialogBuilder2.cancelable = false;
        confirmDialogBuilder2.canceledOnTouchOutside = false;
        // Only confirming leads on to the deletion web page; cancel does nothing in that callback.
        confirmDialogBuilder2.callback = new DeleteAccountDialogCallback(accountActivity2);
        confirmDialogBuilder2.showDeleteConfirm();
    }
}
