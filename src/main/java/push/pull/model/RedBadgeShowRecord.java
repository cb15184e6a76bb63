/*
 * Holds a daily badge show count and the last two show times, converting to and from the JSON
 * string kept in local settings. toString writes the same three keys the constructor reads, so a
 * record round-trips.
 */
package push.pull.model;

import org.json.JSONException;
import org.json.JSONObject;

public class RedBadgeShowRecord {

    public long lastLastShowTime;
    public int showTimes;
    public long lastShowTime;

    public RedBadgeShowRecord(String input) {
        try {
            JSONObject inputJson = new JSONObject(input);
            showTimes = inputJson.optInt("badge_show_times", 0);
            lastShowTime = inputJson.optLong("last_badge_show_time", 0);
            lastLastShowTime = inputJson.optLong("last_last_badge_show_time", 0);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public String toString() {
        JSONObject outputJson = new JSONObject();
        try {
            outputJson.put("badge_show_times", showTimes);
            outputJson.put("last_badge_show_time", lastShowTime);
            outputJson.put("last_last_badge_show_time", lastLastShowTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return outputJson.toString();
    }
}
