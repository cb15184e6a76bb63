// Stand-in for the share SDK's init request task (not in the first commit): asks the share config
// server for the SDK's settings at /share_strategy/v2/init/ (the start-up request the app names in
// ReqIntercept) through the host's network (AppSession's reporter, which sends it to the app's
// server setting), keeps the share panels it answers in the SDK's preferences under panel_list,
// where ShareSdkManager.loadPanelList reads them, and hands a failure to its callback.
package share.manager.network.request;

import app.session.AppSession;
import app.share.api.ShareNetworkInterface;
import app.share.util.ShareUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import share.sdk.util.ShareConfig;

public class ShareInitTask implements Runnable {
    public interface ShareInitCallback {
        void onInitFailed(int errorCode, String errorMsg);
    }

    public final ShareInitCallback callback;

    public ShareInitTask(ShareInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ShareNetworkInterface network = AppSession.Holder.instance.reporter;
        try {
            StringBuilder url = new StringBuilder(ShareUtils.buildShareUrl("/share_strategy/v2/init/"));
            ShareUtils.appendCommonQuery(url);
            String text = network == null ? null : network.getText(0x5000, url.toString());
            JSONObject reply = new JSONObject(text == null ? "{}" : text);
            JSONObject data = reply.optJSONObject("data");
            JSONArray panels = data == null ? null : data.optJSONArray("panel_list");
            if (reply.optInt("code", -1) != 0 || panels == null) {
                callback.onInitFailed(reply.optInt("code", -1), reply.optString("message", "no share panels"));
                return;
            }
            ShareConfig.getInstance().prefs.edit().putString("panel_list", panels.toString()).commit();
        } catch (Exception e) {
            callback.onInitFailed(-1, e.toString());
        }
    }
}
