/*
 * Listens to the share manager's content and panel events only to write info logs under the
 * "ShareManager" tag, and changes nothing. The content passed to onShareReady and onBeforeShare
 * must not be null, because its contentType is read.
 */
package app.share.adapter;

import app.image.LogUtils2;

import vendor.ug.share.sdk.core.api.callback.ShareManagerListener;
import share.api.model.ShareContent2;
import share.api.panel.ShareItem;
import share.panel.ActionDialog;

import java.util.List;

public final class ShareManagerCallback implements ShareManagerListener {
    @Override
    public void onShareReady(ShareContent2 content) {
        LogUtils2.infoLogAlt("ShareManager", "resetPanelItemServerData p0:" + content.contentType);
    }

    @Override
    public void onPanelCreated(ActionDialog dialog, List<List<ShareItem>> itemLists) {
        LogUtils2.infoLogAlt("ShareManager", "resetPanelItem");
    }

    @Override
    public void onBeforeShare(ShareContent2 content) {
        LogUtils2.infoLogAlt("ShareManager", "resetPanelItemOriginalData p0:" + content.contentType);
    }
}
