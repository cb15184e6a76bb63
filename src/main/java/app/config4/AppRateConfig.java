package app.config4;

import b.j.d.w.b_2;

/**
 * Flags are ints and only 1 counts as on. 0, 2 and -1 all read as off.
 */
public final class AppRateConfig {

    @b_2("enable")
    private int enabled;

    @b_2("behavior_enable")
    private int behaviorEnabled;

    @b_2("rate_enable")
    private int rateEnabled;

    @b_2("read_time")
    private int readTime;

    /**
     * This defaults to an empty string rather than null, as does url.
     */
    @b_2("market_order")
    private String marketOrder = "";

    @b_2("url")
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
