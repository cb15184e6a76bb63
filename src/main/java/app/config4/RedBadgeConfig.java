/*
 * Holds red badge settings read by Gson and can write them back out as JSON. The implicit
 * constructor runs, so query_waiting_duration defaults to 30 and strategy to an empty string.
 */
package app.config4;

import app.image.LogUtils;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public final class RedBadgeConfig {

    @SerializedName("enable")
    private int enable;
    @SerializedName("max_show_times")
    private int maxShowTimes;
    @SerializedName("query_waiting_duration")
    private int queryWaitingDuration = 30;
    @SerializedName("strategy")
    private String strategy = "";

    public final int getEnable() {
        return this.enable;
    }

    /** The red badge args as stored for the push settings: the JSON of toJson(). */
    public final String getArgs() {
        // Builds a fresh JSON string on every call; nothing is cached.
        return toJson();
    }

    @Override
    public String toString() {
        return "RedBadgeArgsModel{" +
                "enable=" + enable + ", " +
                "maxShowTimes=" + maxShowTimes + ", " +
                "waitingDuration=" + queryWaitingDuration + ", " +
                "strategy=" + strategy + '}';
    }

    /**
     * Writes max_show_times, query_waiting_duration and strategy under their serialized keys but
     * leaves out enable. Any exception is logged and turns into an empty string.
     */
    public final String toJson() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("max_show_times", maxShowTimes);
            jsonObj.put("query_waiting_duration", queryWaitingDuration);
            jsonObj.put("strategy", strategy);
            return jsonObj.toString();
        } catch (Exception e) {
            LogUtils.error(LogUtils.TAG, e.getMessage(), new Object[0]);
            return "";
        }
    }
}
