/*
 * Keeps the server-given region as JSON under the keys region, status and update_time, so that
 * toJson and fromJson round-trip the three fields; toString leaves updateTime out.
 */
package region.sdk.model;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * The region the server gave this device, as it is kept between runs. Status 2 asks for a new
 * upload.
 */
public class CachedChannel {
    public String regionCode;
    public int status;
    public long updateTime;

    /**
     * Only the region code decides validity, so a channel read from JSON without a region key is
     * invalid whatever its status.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(regionCode);
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("region", regionCode);
            json.put("status", status);
            json.put("update_time", updateTime);
        } catch (Exception ignored) {
        }
        return json;
    }

    public static CachedChannel fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        CachedChannel channel = new CachedChannel();
        // Missing keys fall back to null, 0 and 0, so a partial JSON object still yields a channel
        // rather than null.
        channel.regionCode = json.optString("region", null);
        channel.status = json.optInt("status", 0);
        channel.updateTime = json.optLong("update_time", 0L);
        return channel;
    }

    @Override
    public String toString() {
        return "CachedChannel{regionCode=" + regionCode + ", status=" + status + "}";
    }
}
