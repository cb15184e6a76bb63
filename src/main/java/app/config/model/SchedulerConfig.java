/*
 * Holds three scheduler settings read by Gson, two int modes and a cookie switch, behind read-only
 * getters.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class SchedulerConfig {

    /**
     * 线程池
     */
    @SerializedName("scheduler_mode")
    private final int schedulerMode;

    /**
     * 绑核
     */
    @SerializedName("bind_core_mode")
    private final int bindCoreMode;

    /**
     * cookie
     */
    @SerializedName("enable_cookie")
    private final boolean enableCookie;

    public SchedulerConfig() {
        // Mask 7 sets all three bits, giving 0, 0 and false.
        this(0, 0, false, 7);
    }

    /**
     * Bit 0x1 zeroes schedulerMode, 0x2 zeroes bindCoreMode and 0x4 clears enableCookie. Clear
     * bits keep the arguments.
     */
    public SchedulerConfig(int schedulerMode, int bindCoreMode, boolean enableCookie, int mask) {
        schedulerMode = (mask & 1) != 0 ? 0 : schedulerMode;
        bindCoreMode = (mask & 2) != 0 ? 0 : bindCoreMode;
        enableCookie = (mask & 4) != 0 ? false : enableCookie;
        this.schedulerMode = schedulerMode;
        this.bindCoreMode = bindCoreMode;
        this.enableCookie = enableCookie;
    }

    public final int getBindCoreMode() {
        return this.bindCoreMode;
    }

    public final boolean getEnableCookie() {
        return this.enableCookie;
    }

    public final int getSchedulerMode() {
        return this.schedulerMode;
    }
}
