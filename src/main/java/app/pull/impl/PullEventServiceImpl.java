/*
 * Reports pull analytics events. Every event goes through sendEvent, which stamps A/B version
 * fields onto the parameters and forwards them to the alliance service's HTTP event channel.
 * sendPullRequestResult packages one pull request outcome into a flat JSON object for that path.
 */
package app.pull.impl;

import android.text.TextUtils;

import com.bytedance.android.service.manager.PushServiceManager;

import java.util.Objects;

import org.json.JSONObject;

import app.json2.JsonHelper;
import app.push.service.PushServiceLocator;
import app.push.pull.PullLog;
import push.pull.provider.PushServiceProvider;
import app.push.core.pull.service.contract.PullEventService;

public class PullEventServiceImpl extends JsonHelper implements PullEventService {

    public void sendEvent(boolean fromWeb, String eventName, JSONObject jsonObject) {
        JSONObject params = jsonObject;
        // A null payload becomes a fresh object, while a non-null one is modified in place, so the
        // caller's object gains the version keys.
        if (params == null) {
            params = new JSONObject();
        }
        // Fails fast with a NullPointerException when the push service has no configuration,
        // before anything is sent.
        Objects.requireNonNull(PushServiceLocator.getInstance().getPushService().getConfiguration());
        add(params, "ab_version",
                PushServiceProvider.getInstance().getSettings().localSettings.getAbVersion());
        String abVersionLibra = "";
        TextUtils.isEmpty(abVersionLibra);
        add(params, "ab_version_libra", abVersionLibra);

        PullLog.info("PullEventServiceImpl", "[on event] event name is " + eventName + " params is " + params
                .toString());

        PushServiceManager.get().getIAllianceService().onEventV3WithHttp(fromWeb, eventName, params);
    }

    @Override
    public void sendPullRequestResult(long pullId, long requestId, String lastRequestTime, int isForeground,
                                      int isActive, int result, String reason, int sceneId, int triggerType,
                                      int apiStrategy) {
        JSONObject event = new JSONObject();
        add(event, "pull_id", pullId);
        add(event, "request_id", requestId);
        add(event, "last_request_time", lastRequestTime);
        add(event, "is_foreground", isForeground);
        add(event, "is_active", isActive);
        add(event, "result", result);
        add(event, "reason", reason);
        add(event, "scene_id", sceneId);
        add(event, "trigger_type", triggerType);
        add(event, "api_strategy", apiStrategy);

        // Always sent with fromWeb false under this fixed event name.
        sendEvent(false, "pull_request_result", event);
    }
}
