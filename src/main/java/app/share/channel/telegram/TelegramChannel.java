/*
 * Share channel for TelegramChannelProvider.PACKAGE_NAME whose only behaviour beyond the package
 * name is the availability check. A missing package logs event 10011 with the content, shows a
 * toast and returns false. All share methods are inherited from ShareChannelBase.
 */
package app.share.channel.telegram;

import android.content.Context;

import app.share.channel.ShareChannelBase;
import share.api.model.ShareContent2;
import share.api.model.ShareLogger;
import share.sdk.util.ToastUtils;

import com.bytedance.share_channel_telegram.R;

public class TelegramChannel extends ShareChannelBase {

    public TelegramChannel(Context context) {
        super(context);
    }

    @Override
    public String getPackageName() {
        return TelegramChannelProvider.PACKAGE_NAME;
    }

    @Override
    public boolean checkAvailable(ShareContent2 shareContent2) {
        if (!isInstalled()) {
            ShareLogger.log(10011, shareContent2);
            ToastUtils.showToastWithIcon(context, 212, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_telegram_not_install);
            return false;
        }
        return true;
    }
}
