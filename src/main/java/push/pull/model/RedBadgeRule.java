/*
 * Wraps one red badge rule object. It reads a show limit from the content field, plus the rule id,
 * reuse flag and background show interval, which default to 0 when absent.
 */
package push.pull.model;

import android.text.TextUtils;

import org.json.JSONObject;

public class RedBadgeRule {

    public JSONObject ruleJson;

    public long ruleId;
    public int limit;
    public int allowReuse;
    public long showIntervalAfterBackgroundInSecond;

    public RedBadgeRule(JSONObject jsonObject) {

        ruleJson = jsonObject;

        // optString also returns numbers as text, so content given as 5 or as "5" parses the same
        // way.
        String contentStr = ruleJson.optString("content");

        int contentJson;
        if (!TextUtils.isEmpty(contentStr)) {
            try {
                contentJson = Integer.parseInt(contentStr);
            } catch (Throwable throwable) {
                contentJson = -2;
            }
        } else {
            // Empty or unparsable content uses -2, which the check below maps to a limit of 0. For
            // example "abc" gives 0 and "-1" stays -1.
            contentJson = -2;
        }
        // only -1 and positive values are kept as the limit
        if (contentJson == -1 || contentJson > 0) {
            this.limit = contentJson;
        } else {
            this.limit = 0;
        }

        this.ruleId = ruleJson.optLong("rule_id");
        this.allowReuse = ruleJson.optInt("allow_reuse");
        this.showIntervalAfterBackgroundInSecond = ruleJson.optLong("show_interval_after_background_in_second");
    }

    @Override
    public String toString() {
        if (ruleJson == null) {
            return "";
        }
        return ruleJson.toString();
    }
}
