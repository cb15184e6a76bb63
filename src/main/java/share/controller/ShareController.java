/*
 * Turns one panel request into a share on a single channel. The constructor copies the activity,
 * channel key, content and interceptor out of a SharePanelContext and resets the static timestamp
 * in ShareUtils.cacheTimeMillis. startShare merges matching server ShareInfo into a clone of the
 * content and gives the interceptor the chance to take over. Otherwise it calls dispatchShare,
 * which prepares the content, hands it to ShareDispatcher and reports the outcome with the time
 * elapsed since construction. ShareInfoListener calls startShare once the channel configuration
 * request ends, and dismissDialog closes the waiting dialog.
 */
package share.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.share.channel.ShareDispatcher;
import app.share.ui.dialog.ManagedDialog;
import app.share.ui.panel.SharePanelContext;
import app.share.util.ShareUtils;
import share.api.callback.ShareInterceptor;
import share.api.callback.ShareResultCallback;
import share.api.model.ShareContent2;
import share.api.model.ChannelType;
import share.sdk.util.Logger2;
import share.sdk.util.ShareNavigator;

import com.bytedance.ug.sdk.share.impl.network.model.ShareInfo;

import java.util.List;

/**
 * 从统一的入口分发给各个具体分享渠道
 */
public class ShareController {

    /** 上层调用时的上下文封装 */
    public SharePanelContext shareParams;

    /**
     * Optional hook, read both here in startShare and by ShareInfoListener to decide whether to
     * close the waiting dialog.
     */
    public ShareInterceptor interceptor;

    /** 调用时所在的activity */
    public Activity activity;

    /**
     * 需要分享到的渠道
     */
    public String channelKey;

    /**
     * 分享数据内容
     */
    public ShareContent2 shareContent;

    /**等待框
     */
    public ManagedDialog dialog;

    /**是否需要过滤*/
    public boolean filterEnabled;

    /**
     * 构造函数，初始化本对象所需要的变量
     */
    public ShareController(SharePanelContext intentBundle) {
        /*每次重新分享，存好时间戳*/
        ShareUtils.cacheTimeMillis = System.currentTimeMillis();

        // With a null context every field stays null, so a later startShare returns at once; the
        // timestamp above is still reset.
        if (intentBundle == null) {
            return;
        }

        shareParams = intentBundle;
        activity = intentBundle.activity;
        channelKey = intentBundle.imagePath;

        // The caller's request object itself is marked exposed and tagged with the channel key,
        // with its share position cleared.
        shareContent = intentBundle.request;
        shareContent.panelState = "exposed";
        shareContent.channelKey = channelKey;
        shareContent.sharePosition = null;
        filterEnabled = intentBundle.filterEnabled;
        interceptor = intentBundle.listener;
    }


    /**
     * 分发具体的分享渠道
     */
    public final void startShare() {
        if (shareContent == null || shareContent.channelType == null) {
            return;
        }
        // Later steps work on the clone() result rather than on shareContent, so startShare can
        // run again from the same base.
        ShareContent2 content = shareContent.clone();
        ChannelType channelType = content.channelType;
        List<ShareInfo> shareInfos = shareParams.shareInfos;
        // shareInfos stays null when the configuration fetch failed; only the first entry whose
        // channel maps to the requested type is applied.
        if (shareInfos != null) {
            for (ShareInfo shareInfo : shareInfos) {
                ChannelType itemType = ChannelType.getShareItemType(shareInfo.getChannel());
                if (itemType != null && itemType == channelType) {
                    content = ShareInfo.applyToShareModel(shareInfo, content);
                    break;
                }
            }
        }
        // Lets an interceptor resume the share later from any thread; posting to the main looper
        // makes dispatchShare run on the UI thread.
        ShareResultCallback shareResultCallback = new ShareResultCallback() {
            @Override
            public void onResult(final ShareContent2 item) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchShare(item);
                    }
                });
            }
        };
        final ShareInterceptor interceptor = this.interceptor;
        // intercept returning true means the interceptor owns the share and must call onResult to
        // continue; false or no interceptor dispatches immediately on the current thread.
        if (interceptor == null || !interceptor.intercept(content, shareResultCallback)) {
            dispatchShare(content);
        }
    }

    public final void dispatchShare(ShareContent2 arg) {
        // Every channel except copy link is prepared with its share strategy before dispatch.
        if (arg.channelType != ChannelType.COPY_LINK) {
            // 复制链接不做此处理
            ShareNavigator.prepareShare(arg, arg.shareStrategy);
        }
        // Both outcomes report the elapsed time since the constructor ran, with code 1 on success
        // and 3 on failure; built at 1000 ms and dispatched at 1350 ms reports 350.
        boolean shareSuccess = ShareDispatcher.share(activity, arg);
        if (shareSuccess) {
            // 客户端打点
            ShareUtils.reportShareSuccess(arg, ShareNavigator.getShareMethod(arg));
            ShareUtils.reportShareChannelFailed(1, System.currentTimeMillis() - ShareUtils.cacheTimeMillis);
        } else {
            // 分享失败
            ShareUtils.reportShareChannelFailed(3, System.currentTimeMillis() - ShareUtils.cacheTimeMillis);
        }
    }

    // 关闭等待框
    public static void dismissDialog(ShareController instance) {
        // A failing dismiss is only logged, and finally clears the field so later calls do
        // nothing.
        try {
            if (instance.dialog != null && instance.dialog.isShowing()) {
                instance.dialog.dismiss();
            }
        } catch (Exception e) {
            Logger2.error("Logger", e.toString());
        } finally {
            instance.dialog = null;
        }
    }

}
