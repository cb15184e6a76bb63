/*
 * Gson model with two flags, one for scheduling and one for the cookie cache. Both are off unless
 * the JSON sets them.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class CookieCacheScheduleConfig {

    /** 是否开启调度功能 */
    @SerializedName("enable_schedule")
    private final boolean enableSchedule;

    /** 是否开启cookie cache功能 */
    @SerializedName("enable_cookie_cache")
    private final boolean enableCookieCache;

    public CookieCacheScheduleConfig(){
        this(false, false, 3);
    }

    /**
     * Bit 0 of i forces enableSchedule to false and bit 1 forces enableCookieCache to false. The
     * no-arg call passes 3, which clears both.
     */
    public CookieCacheScheduleConfig(boolean enableSchedule, boolean enableCookieCache, int i) {
        if ((i & 1) != 0) {
            enableSchedule = false;
        }
        if ((i & 2) != 0) {
            enableCookieCache = false;
        }
        this.enableSchedule = enableSchedule;
        this.enableCookieCache = enableCookieCache;
    }

    public boolean getEnableSchedule() {
        return this.enableSchedule;
    }

    public boolean getEnableCookieCache() {
        return this.enableCookieCache;
    }
}
