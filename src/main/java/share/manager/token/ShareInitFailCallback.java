/*
 * Handles a failed share init request. It logs the status and marks the manager as not
 * initialized. It reports the failure, sends a tracking event with status 1, and clears any
 * listener that the token checker left on the manager while init was incomplete.
 */
package share.manager.token;

import org.json.JSONObject;

import app.share.util.ShareUtils;
import share.sdk.tracking.ShareEventTracker;
import share.manager.network.request.ShareInitTask;
import share.sdk.util.Logger2;

public class ShareInitFailCallback implements ShareInitTask.ShareInitCallback {

    public final ShareSdkManager manager;

    public ShareInitFailCallback(ShareSdkManager manager) {
        this.manager = manager;
    }
    @Override
    public void onInitFailed(int errorCode, String errorMsg) {
        Logger2.info("ShareSdkManager", "share init interface failed, status: " + errorCode + ", errorMsg: " + errorMsg);
        manager.initialized = false;

        ShareUtils.reportInitialRequest(false, errorMsg);

        JSONObject json = new JSONObject();
        ShareUtils.putShareCommonParams(json);
        ShareEventTracker.sendEvent("ug_sdk_share_initial_interface_request", 1, null, json, null, null);

        if (manager.pendingListener != null) {
            TokenListenerAdapter listener = (TokenListenerAdapter) manager.pendingListener;
            manager.pendingListener = null;
        }
    }
}
