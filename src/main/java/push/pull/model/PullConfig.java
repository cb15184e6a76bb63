/*
 * Parses the pull response JSON into final fields: request intervals, A/B and sign strings, the
 * push content list and an optional red badge rule. While parsing, each content entry is stamped
 * with the request id and an arrival time, and the badge rule with the request id. Parsing the
 * same string twice therefore yields different objects.
 */
package push.pull.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PullConfig {

    public final String json;
    public final boolean debugMode;
    public final String abVersion;
    public final String pushSign;
    public final String pushStr;
    public final List<JSONObject> contentList;
    public final long requestIntervalInSecond;
    public final long localPushRequestIntervalInSecond;
    public final long redBadgeRequestIntervalInSecond;
    public final int showIntervalInSecond;
    public final JSONArray contentArray;
    public final RedBadgeRule redBadge;

    public PullConfig(String json, long requestId) throws JSONException {
        this.json = json;
        JSONObject configJson = new JSONObject(json);

        long intervalInSecond = configJson.optLong("request_interval_in_second", -1);
        redBadgeRequestIntervalInSecond = configJson.optLong("red_badge_request_interval_in_second", -1);
        localPushRequestIntervalInSecond = configJson.optLong("local_push_request_interval_in_second", -1);
        // The main interval falls back to 1800 seconds when it is missing or not positive, while
        // the red badge and local push intervals keep -1 when absent.
        requestIntervalInSecond = (intervalInSecond > 0 ? intervalInSecond : 1800L);
        debugMode = configJson.optInt("debug_mode") > 0;

        abVersion = configJson.optString("ab_version");
        pushSign = configJson.optString("push_sign");
        pushStr = configJson.optString("push_str");

        JSONObject redBadgeJson = configJson.optJSONObject("red_badge");

        contentList = new ArrayList<>();
        JSONObject pushJson = null;
        // A non-empty push_str is itself a JSON string and takes priority over the nested push
        // object. getJSONObject throws JSONException when push is absent, so a config with neither
        // fails to construct.
        if (!TextUtils.isEmpty(this.pushStr)) {
            pushJson = new JSONObject(this.pushStr);
        }
        if (pushJson == null) {
            pushJson = configJson.getJSONObject("push");
        }
        if (pushJson != null) {
            this.showIntervalInSecond = pushJson.optInt("show_interval_in_second");

            JSONArray contentArrayTemp = pushJson.optJSONArray("content_list");
            if (contentArrayTemp != null) {
                this.contentArray = contentArrayTemp;
                // Elements are changed in place, so contentArray and contentList hold the same
                // objects; a non-object element throws ClassCastException.
                for (int i = 0; i < contentArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) contentArray.get(i);
                    jsonObject.put("arrive_time", System.currentTimeMillis());
                    jsonObject.put("request_id", requestId); // 加上 request_id
                    contentList.add(jsonObject);
                }
            } else {
                this.contentArray = new JSONArray();
            }
        } else {
            this.showIntervalInSecond = 0;
            this.contentArray = new JSONArray();
        }

        if (redBadgeJson != null) {
            redBadgeJson.put("request_id", requestId);  // 加上 request_id
            redBadge = new RedBadgeRule(redBadgeJson);
        } else {
            redBadge = null;
        }
    }

    @Override
    public String toString() {
        // Returns the raw input, which lacks the arrive_time and request_id fields added during
        // parsing.
        return json;
    }
}
