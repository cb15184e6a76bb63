/*
 * Model-ready callback for channel-type shares started by SharePanelController.performShare: when
 * the prepared content arrives, it posts launchShare for the stored item and anchor view to the
 * main looper, so readiness may be reported from any thread.
 */
package share.panel;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import share.api.callback.ModelReadyCallback;
import share.api.model.ShareContent2;
import share.api.panel.ShareItem;

public class ShareDirectCallback implements ModelReadyCallback {
    public final SharePanelController panel;
    public final ShareItem item;
    public final View anchorView;

    public ShareDirectCallback(SharePanelController panel, ShareItem item, View anchorView) {
        this.panel = panel;
        this.item = item;
        this.anchorView = anchorView;
    }

    @Override
    public void onModelReady(final ShareContent2 content2) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                panel.launchShare(item, anchorView, content2);
            }
        });
    }

}
