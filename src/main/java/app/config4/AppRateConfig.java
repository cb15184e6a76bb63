/*
 * Maps a rating-prompt config from JSON through Gson, turning int flags into booleans and starting
 * both text fields as empty strings.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public final class AppRateConfig {

    /**
     * Flags are read as ints and only exactly 1 counts as on, so 0, 2 or a missing key (left at 0)
     * all read as off.
     */
    @SerializedName("enable")
    private int enabled;

    @SerializedName("behavior_enable")
    private int behaviorEnabled;

    @SerializedName("rate_enable")
    private int rateEnabled;

    @SerializedName("read_time")
    private int readTime;

    @SerializedName("market_order")
    private String marketOrder = "";

    @SerializedName("url")
    private String url = "";

    public final String getUrl() {
        return url;
    }

    public final String getMarketOrder() {
        return marketOrder;
    }

    public final int getReadTime() {
        return readTime;
    }

    public final boolean isBehaviorEnabled() {
        return behaviorEnabled == 1;
    }

    public final boolean isEnabled() {
        return enabled == 1;
    }

    public final boolean isRateEnabled() {
        return rateEnabled == 1;
    }
}
