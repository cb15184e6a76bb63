package vendor.ug.share.sdk.core.api.callback;

import java.util.List;

import share.api.model.ShareContent2;
import share.api.panel.ShareItem;
import share.panel.ActionDialog;

/**
 * Hears a share panel's steps: its rows once built (it may change them), and each share's content
 * before and once it is ready.
 */
public interface ShareManagerListener {
    void onPanelCreated(ActionDialog dialog, List<List<ShareItem>> rows);

    void onBeforeShare(ShareContent2 content);

    void onShareReady(ShareContent2 content);
}
