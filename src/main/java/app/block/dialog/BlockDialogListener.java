/*
 * Reacts to the buttons of a block-user dialog. On confirm it shows a loading dialog cached on the
 * shared BlockHelper. It then sends a dislike or cancel-dislike action for the user through the
 * social service on an IO thread. The result comes back on the main thread to BlockSuccessConsumer
 * or BlockFailureConsumer, and both dismiss that same loading dialog. Confirm and cancel each log
 * a popup click event, and dismissal clears the helper's dialog controller reference.
 */
package app.block.dialog;

import android.content.Context;

import app.common.ui.dialog.LoadingDialog;
import app.common.ui.dialog.QueueDialog;
import app.player.callback.AppUtils;
import feature.mine.report.dialogs.BlockUserDialog;

import com.fenrivel.novel.feature.social.ISocial;
import com.fenrivel.novel.rpc.model.DoActionRequest;
import com.fenrivel.novel.rpc.model.UgcActionObjectType;
import com.fenrivel.novel.rpc.model.UgcActionType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Reflection;

/**
 * 屏蔽对话框监听器
 */
public final class BlockDialogListener implements BlockUserDialog.Listener {
    public final BlockHelper helper;
    public final Context context;
    public final BlockAction action;
    public final String userId;
    public final BlockActionCallback callback;

    public BlockDialogListener(BlockHelper helper,
                               Context context,
                               BlockAction action,
                               String userId,
                               BlockActionCallback callback) {
        this.helper = helper;
        this.context = context;
        this.action = action;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        // Show a non-cancelable loading dialog while the block request runs
        if (helper.dialog == null) {
            // The loading dialog is created only when helper.dialog is null, so later confirms on
            // the same helper show the same instance again.
            LoadingDialog loadingDialog = new LoadingDialog(context, 0, 2);
            loadingDialog.setCancelable(false);
            helper.dialog = loadingDialog;
        }
        QueueDialog dialogVar = helper.dialog;
        if (dialogVar != null) {
            dialogVar.show();
        }
        DoActionRequest request = new DoActionRequest();
        request.objectId = userId;
        request.objectType = UgcActionObjectType.User;
        // BLOCK maps to Dislike; any other value, here UNBLOCK, maps to CancelDislike.
        request.actionType = action == BlockAction.BLOCK ? UgcActionType.Dislike : UgcActionType.CancelDislike;
        ((ISocial) AppUtils.getService(Reflection.getOrCreateKotlinClass(ISocial.class))).getPostView().doAction(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockSuccessConsumer<>(helper, callback, action), new BlockFailureConsumer<>(helper));
        // The click is logged as soon as the request is subscribed, so the confirm event is sent
        // whether the request later succeeds or fails.
        BlockHelper.trackPopupClick(helper, userId, action, "confirm");
    }

    @Override
    public void onCancel() {
        BlockHelper.trackPopupClick(helper, userId, action, "cancel");
    }

    @Override
    public void onDismiss() {
        // Only the controller reference is cleared; the loading dialog stays cached in
        // helper.dialog for later confirms.
        helper.dialogController = null;
    }
}
