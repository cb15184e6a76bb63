/*
 * Share channel for the package named by InstagramChannelProvider.PACKAGE_NAME. When that package
 * is not installed, checkAvailable logs event 10011 with the content, shows a toast and returns
 * false. Image-with-text shares are always refused. Everything else comes from ShareChannelBase.
 */
package app.share.channel.instagram;

import android.content.Context;

import app.share.channel.ShareChannelBase;
import share.api.model.ShareContent2;
import share.api.model.ShareLogger;
import share.sdk.util.ToastUtils;

import com.bytedance.share_channel_instagram.R;

public class InstagramChannel extends ShareChannelBase {

    public InstagramChannel(Context context) {
        super(context);
    }

    @Override
    public String getPackageName() {
        return InstagramChannelProvider.PACKAGE_NAME;
    }

    @Override
    public boolean checkAvailable(ShareContent2 shareContent2) {
        // The log and the toast happen only on this failure path, so a passing check has no side
        // effects.
        if (!isInstalled()) {
            ShareLogger.log(10011, shareContent2);
            ToastUtils.showToastWithIcon(context, 202, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_instagram_not_install);
            return false;
        }
        return true;
    }

    /**
     * Instagram 不支持图文分享
     */
    @Override
    public boolean shareImageWithText(ShareContent2 shareContent2) {
        // Set before returning false so the caller can read why the share was refused.
        errorCode = 10030;
        return false;
    }

}
