/*
 * Receives the result of the channel configuration request for one ShareController. On success the
 * list is stored on the shared panel context before sharing starts; on failure the earlier value
 * is kept. Either way the waiting dialog closes only when an interceptor exists and is not
 * intercepting, then startShare runs.
 */
package share.controller;

import share.api.callback.ShareCallback2;
import share.api.callback.ShareInterceptor;

import com.bytedance.ug.sdk.share.impl.network.model.ShareInfo;

import java.util.List;

/**
 * 获取分享渠道配置信息的回调
 */
public class ShareInfoListener implements ShareCallback2 {

    public final ShareController controller;

    public ShareInfoListener(ShareController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailed() {
        final ShareInterceptor interceptor = controller.interceptor;
        // With no interceptor the dialog is left open here.
        if (interceptor != null && !interceptor.isIntercepting()) {
            ShareController.dismissDialog(controller);
        }
        controller.startShare();
    }

    @Override
    public void onSuccess(List<ShareInfo> rawList) {
        // Must be stored before startShare, which reads shareParams.shareInfos to merge server
        // settings.
        controller.shareParams.shareInfos = rawList;
        final ShareInterceptor interceptor = controller.interceptor;
        if (interceptor != null && !interceptor.isIntercepting()) {
            ShareController.dismissDialog(controller);
        }
        controller.startShare();
    }

}
