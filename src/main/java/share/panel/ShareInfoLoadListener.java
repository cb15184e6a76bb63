/*
 * Receives the result of loading share info for a SharePanelController and replays any click that
 * arrived during the load. Success and failure both clear the loading flag and, if a share is
 * pending, dismiss the panel and run performShare with dismiss true; only success adds info.
 */
package share.panel;

import com.bytedance.ug.sdk.share.impl.network.model.ShareInfo;

import java.util.List;

import share.api.callback.ShareCallback2;

public class ShareInfoLoadListener implements ShareCallback2 {
    public final SharePanelController controller;

    public ShareInfoLoadListener(SharePanelController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(List<ShareInfo> shareInfos) {
        controller.loadingShareInfo = false;
        // A null list and null entries are skipped, so performShare can read the channel of every
        // stored element.
        if (shareInfos != null) {
            for (ShareInfo shareInfo : shareInfos) {
                if (shareInfo != null) {
                    controller.shareInfos.add(shareInfo);
                }
            }
        }

        if (controller.pendingShare) {
            if (controller.dialog != null) {
                controller.dialog.dismissPanel();
            }
            controller.performShare(controller.clickedView, true, controller.pendingItem);
            controller.pendingShare = false;
        }

    }

    @Override
    public void onFailed() {
        controller.loadingShareInfo = false;
        if (controller.pendingShare) {
            if (controller.dialog != null) {
                controller.dialog.dismissPanel();
            }
            controller.performShare(controller.clickedView, true, controller.pendingItem);
            controller.pendingShare = false;
        }

    }


}
