/*
 * Reacts to the outcome of a share with a toast: result code 10000 shows the success message, and
 * any other code the failure message.
 */
package app.comment.helper2;

import app.image.ToastUtils;

import ebooks.reader.mytopia.R;

import share.api.callback.ShareEventListener;
import share.api.model.ShareLogger;

/**
 * 分享结果回调，包含Toast提示
 */
public final class ShareResultCallback extends ShareEventListener.Adapter {

    @Override
    public void onShareResult(ShareLogger result) {
        if (result.code == 10000) {
            ToastUtils.showResToast(R.string.share_succeed);
        } else {
            ToastUtils.showResToast(R.string.share_failed);
        }
    }
}
