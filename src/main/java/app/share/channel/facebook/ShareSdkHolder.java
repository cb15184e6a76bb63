/*
 * Process-wide holder for one Facebook CallbackManager; FacebookShareChannel sets it on
 * construction and handleResult clears it.
 */
package app.share.channel.facebook;

import com.facebook.CallbackManager;

/**
 * 保存 Facebook 分享回调管理器的单例
 */
public class ShareSdkHolder {

    private ShareSdkHolder() {}

    public CallbackManager facebookHolder;

    public static class SingletonHolder {
        public static ShareSdkHolder instance = new ShareSdkHolder();
    }
}
