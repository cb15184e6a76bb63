/*
 * Assembles the JSON body for a pull request. It starts from the red badge service's own body,
 * then adds recent badge show times, the pull strategy and the persisted badge show record. Any
 * failure along the way is swallowed and yields an empty body instead of a partial one.
 */
package app.pull.impl;

import android.content.Context;

import com.bytedance.android.service.manager.PushServiceManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.push.service.PushServiceLocator;
import app.push.pull.PullLog;
import push.pull.model.RedBadgeShowRecord;
import push.pull.provider.PushServiceProvider;
import app.push.core.pull.service.contract.PullRequestService;

public class PullRequestServiceImpl implements PullRequestService {

    private static final String TAG = "PullRequestServiceImpl";

    public JSONObject buildRequestBody(int pullRequestAction, boolean isForeground) {
        JSONObject requestBodyParams;

        try {
            Context context = PushServiceLocator.getInstance().getPushService().getConfiguration().context;
            requestBodyParams = PushServiceManager.get().getIRedBadgeExternalService().getRedBadgeRequestBody(context
                    , isForeground);
            // The red badge service may return null; an empty object keeps the later puts working.
            if (requestBodyParams == null) {
                requestBodyParams = new JSONObject();
            }

            PullLog.info(TAG, "redBadgeRequestBody from RedBadgeExternalService is " + requestBodyParams.toString());
            List<Long> historyList = PushServiceManager.get().getIRedBadgeExternalService().getRedBadgeShowHistoryList
                    (context);
            JSONArray history = new JSONArray(); // 最近一天的小红点记录
            for (Long time : historyList) {
                // Keeps timestamps at most 86,400,000 ms old by the wall clock: a show 23 hours
                // ago is kept, and one 25 hours ago is dropped.
                if ((System.currentTimeMillis() - time) <= 24 * 3600 * 1000) {
                    history.put(time);
                }
            }
            requestBodyParams.put("red_badge_show_time_daily", history);
            requestBodyParams.put("pull_strategy", PushServiceProvider.getInstance().getSettings()
                    .onlineSettings.C());

            // getBadgeRecord resets the count to 0 and persists it when the last show was not
            // today, so badge_show_times counts only today's shows.
            RedBadgeShowRecord redBadgeTimeParam = PushServiceProvider.getInstance().getSettings().getBadgeRecord();

            PullLog.info(TAG, "redBadgeTimeParam is " + redBadgeTimeParam.toString());
            requestBodyParams.put("badge_show_times", redBadgeTimeParam.showTimes);

            // Reuses any object the red badge service already put under this key, so only its
            // badge field is overwritten and other fields survive. The same merge applies to
            // last_last_time_paras.
            JSONObject lastTimeParas = requestBodyParams.optJSONObject("last_time_paras");
            if (lastTimeParas == null) {
                lastTimeParas = new JSONObject();
            }
            lastTimeParas.put("badge", redBadgeTimeParam.lastShowTime);
            requestBodyParams.put("last_time_paras", lastTimeParas);

            JSONObject lastLastTimeParas = requestBodyParams.optJSONObject("last_last_time_paras");
            if (lastLastTimeParas == null) {
                lastLastTimeParas = new JSONObject();
            }
            lastLastTimeParas.put("badge", redBadgeTimeParam.lastLastShowTime);
            requestBodyParams.put("last_last_time_paras", lastLastTimeParas);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            requestBodyParams = new JSONObject();
        }
        return requestBodyParams;
    }
}
