/*
 * Model-ready callback for shares whose channel key is not a ChannelType, used by
 * SharePanelController.performShare after token data is applied; it posts launchShare with the
 * ready content to the main looper, so readiness may be reported from another thread.
 */
package share.panel;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import share.api.callback.ModelReadyCallback;
import share.api.model.ShareContent2;
import share.api.panel.ShareItem;

public class ShareTokenCallback implements ModelReadyCallback {
    public final SharePanelController panel;
    public final ShareItem item;
    public final View anchorView;

    public ShareTokenCallback(SharePanelController panel, ShareItem item, View anchorView) {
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
