package share.api.panel;

import android.app.Activity;

import share.api.callback.ShareCallback;
import share.api.model.ShareContent2;
import vendor.ug.share.sdk.core.api.callback.ShareManagerListener;

/**
 * What a share panel is opened with: the content to share, the activity it shows in, the panel's
 * id and cancel text, and the listeners of its clicks and shares.
 */
public class PanelContent {
    public ShareContent2 shareContent;
    public Activity activity;
    public String panelId;
    public String cancelText;
    public ShareCallback callback;
    public ShareManagerListener managerListener;
    /**
     * The panel to show; when null the configured or default provider gives one.
     */
    public share.panel.ActionDialog panel;
    public boolean optionEnabled;

    /** callback, under the name the panel dialog reads it by. */
    public ShareCallback getShareCallback() {
        return callback;
    }
}
