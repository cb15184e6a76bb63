/*
 * Handles a failed share-info fetch. It tells the caller's callback, if there is one, that sharing
 * failed. It then reports the failed request with its message and sends a tracking event with
 * common share parameters and status 1.
 */
package share.manager.token;

import org.json.JSONObject;

import share.api.callback.ShareCallback2;
import app.share.util.ShareUtils;
import share.sdk.tracking.ShareEventTracker;
import share.request.task.ShareInfoFetchTask;

public class ShareInfoFailCallback implements ShareInfoFetchTask.ShareInfoFetchCallback {

    public final ShareCallback2 callback;

    public ShareInfoFailCallback(ShareSdkManager manager, ShareCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onInfoFailed(int errorCode, String errorMsg) {
        if (callback != null) {
            callback.onFailed();
        }
        ShareUtils.reportInfoRequest(false, errorMsg);

        JSONObject json = new JSONObject();
        ShareUtils.putShareCommonParams(json);
        ShareEventTracker.sendEvent("ug_sdk_share_info_interface_request", 1, null, json, null, null);
    }
}
