/*
 * Fetches a share panel's configuration in the background and delivers it on the main thread. The
 * task posts the panel id, resource id and optional extra data as JSON to the panel's URL or to a
 * default path, then parses the reply with Gson into GetShareInfoResponse. Status 0 with a share
 * list hands the list to the ShareCallback2 wrapped by the ShareInfoFailCallback and records a
 * success event. Any other reply calls onInfoFailed with the server status and tips, and any
 * throwable calls onInfoFailed(-1, "exception") and is passed to the host's error reporter.
 */
package share.request.task;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.session.AppSession;
import app.share.api.ShareNetworkInterface;
import share.api.callback.ShareCallback2;
import app.share.util.ShareUtils;
import com.bytedance.ug.sdk.share.impl.network.model.GetShareInfoResponse;
import com.bytedance.ug.sdk.share.impl.network.model.ShareInfo;
import share.manager.token.ShareInfoFailCallback;
import share.manager.token.ShareSdkManager;
import share.sdk.tracking.ShareEventTracker;

import java.util.List;

import org.json.JSONObject;

public class ShareInfoFetchTask implements Runnable {
    /**
     * The callback must actually be a ShareInfoFailCallback, since run casts it to that type on
     * the main thread.
     */
    public ShareInfoFetchCallback callback;
    public String panelId;
    public String resourceId;
    public JSONObject extraData;

    public ShareInfoFetchTask(String panelId, String resourceId, JSONObject extraData, ShareInfoFetchCallback callback) {
        this.callback = callback;
        this.panelId = panelId;
        this.resourceId = resourceId;
        this.extraData = extraData;
    }

    public interface ShareInfoFetchCallback {
        void onInfoFailed(int errorCode, String errorMsg);
    }

    @Override
    public void run() {
        final int status;
        final GetShareInfoResponse res;
        final String message;
        // The handler is bound to the main looper, so callbacks run on the UI thread whichever
        // thread runs this task.
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            // 从接口获取动态配置面板信息【返回正确数据，或者错误信息】
            String url = ShareSdkManager.ManagerHolder.instance.getPanelShareUrl(panelId);
            // The default path from ShareUtils is used only when the manager has no panel-specific
            // URL.
            if (TextUtils.isEmpty(url)) {
                url = ShareUtils.buildShareUrl("/share_strategy/v1/info/");
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("share_panel_id", panelId);
            jsonObject.put("resource_id", resourceId);
            if (extraData != null) {
                // The extra data is sent as a string under "data", not as a nested object, and is
                // left out when null.
                jsonObject.put("data", extraData.toString());
            }
            if (!TextUtils.isEmpty(url)) {
                StringBuilder sb = new StringBuilder(url);
                ShareUtils.appendCommonQuery(sb);
                url = sb.toString();
            }
            ShareNetworkInterface reporter = AppSession.Holder.instance.reporter;
            // Without a host reporter, the response text is null, Gson then yields null, and the
            // result becomes status -1 with the tip "unknown".
            String json = reporter != null ? reporter.postJson(0x5000, url, jsonObject) : null;

            // 错误码和提示
            final int resultCode;
            final String tips;
            GetShareInfoResponse resp = new com.google.gson.GsonBuilder().create().fromJson(json, GetShareInfoResponse.class);
            if (resp != null) {
                resultCode = resp.getStatus();
                tips = resp.getTips();
            } else {
                resultCode = -1;
                tips = "unknown";
            }
            // The results are copied into final locals so that the posted runnable can capture
            // them.
            status = resultCode;
            message = tips;
            res = resp;
            // 返回主干线程
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        // res is non-null here because a null response was mapped to -1; a status
                        // of 0 with a null list still goes to onInfoFailed(0, tips).
                        if (status == 0 && res.getShareInfoList() != null) {
                            ShareInfoFailCallback shareInfoCallback = (ShareInfoFailCallback) callback;
                            List<ShareInfo> shareInfoList = res.getShareInfoList();
                            ShareCallback2 callback = shareInfoCallback.callback;
                            if (callback != null) {
                                callback.onSuccess(shareInfoList);
                            }
                            // 上报成功
                            ShareUtils.reportInfoRequest(true, "success");
                            //事件上报，接口成功
                            JSONObject params = new JSONObject();
                            ShareUtils.putShareCommonParams(params);
                            ShareEventTracker.track("ug_sdk_share_info_interface_request", 0, null, params, null, null);
                        } else {
                            ((ShareInfoFailCallback) callback).onInfoFailed(status, message);
                        }
                    }
                }
            });
        } catch (final Throwable e) {
            // The catch covers JSON building, network and Gson parse failures alike; failure is
            // posted to the main thread before the error goes to the host.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        ((ShareInfoFailCallback) callback).onInfoFailed(-1, "exception");
                    }
                }
            });
            ShareNetworkInterface reporter = AppSession.Holder.instance.reporter; // 宿主
            if (reporter != null) {
                reporter.reportError(e);
            }
        }
    }
}
