/*
 * Shows a toast for each share result except Twitter shares, which get none. A code of 10000 gives
 * the success text, and any other code gives the failure text.
 */
package app.share.panel;

import app.image.ToastUtils;

import share.api.callback.ShareEventListener;
import share.api.model.ChannelType;
import share.api.model.ShareLogger;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShareResultListener extends ShareEventListener.Adapter {
    @Override
    public void onShareResult(ShareLogger result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.channelType != ChannelType.TWITTER) {
            if (result.code == 10000) {
                ToastUtils.showResToast2(R.string.share_succeed);
            } else {
                ToastUtils.showResToast2(R.string.share_failed);
            }
        }
    }
}
