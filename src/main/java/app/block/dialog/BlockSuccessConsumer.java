/*
 * Handles a response to a block or unblock request. It logs the response code and dismisses the
 * shared loading dialog. Only when the code is ApiErrorCode.SUCCESS does it tell the callback
 * which action was done; any other code shows the same network error toast as a failed request.
 */
package app.block.dialog;

import app.common.ui.dialog.QueueDialog;
import app.image.LogUtils2;
import app.image.ToastUtils;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.DoActionResponse;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

/**
 * 屏蔽成功处理器
 */
public final class BlockSuccessConsumer<T> implements Consumer<DoActionResponse> {
    public final BlockHelper helper;
    public final BlockActionCallback callback;
    public final BlockAction action;

    public BlockSuccessConsumer(BlockHelper helper,
                                BlockActionCallback callback,
                                BlockAction action) {
        this.helper = helper;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public void accept(DoActionResponse t) {
        LogUtils2.debugLog("BlockHelper", "blockUser success and code is " + t.code);
        
        QueueDialog dialogVar = helper.dialog;
        if (dialogVar != null) {
            dialogVar.dismiss();
        }

        // A response can arrive without an error and still carry a non-success code, so the code
        // is checked here rather than left to the failure consumer.
        if (t.code == ApiErrorCode.SUCCESS) {
            // The callback may be null; in that case a success has no visible effect beyond the
            // dismissed dialog.
            if (callback != null) {
                callback.onActionSelected(action);
            }
        } else {
            ToastUtils.showResToast(R.string.common_errors_network);
        }
    }
}
