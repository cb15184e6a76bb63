/*
 * Handles a failed block or unblock request: it logs the error, dismisses the helper's loading
 * dialog if one exists, and shows the network error toast.
 */
package app.block.dialog;

import app.common.ui.dialog.QueueDialog;
import app.image.LogUtils2;
import app.image.ToastUtils;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

/**
 * 屏蔽失败处理器
 */
public final class BlockFailureConsumer<T> implements Consumer<Throwable> {
    public final BlockHelper helper;

    public BlockFailureConsumer(BlockHelper helper) {
        this.helper = helper;
    }

    @Override
    public void accept(Throwable it) {
        LogUtils2.errorLogThrowable("BlockHelper", "blockUser fail", it);
        
        // The dialog is read from the helper at the moment the error arrives, so it is
        // null-checked.
        QueueDialog dialogVar = helper.dialog;
        if (dialogVar != null) {
            dialogVar.dismiss();
        }

        ToastUtils.showResToast(R.string.common_errors_network);
    }
}
