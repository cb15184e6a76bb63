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
        // Mask 7 sets all three bits, so both modes become 0 and enableCookie false.
        this(0, 0, false, 7);
    }

    /**
     * Bit 0x1 defaults schedulerMode, 0x2 bindCoreMode and 0x4 enableCookie. The defaults equal
     * the no-arg values.
     */
    public SchedulerConfig(int i, int i2, boolean z2, int mask) {
        i = (mask & 1) != 0 ? 0 : i;
        i2 = (mask & 2) != 0 ? 0 : i2;
        z2 = (mask & 4) != 0 ? false : z2;
        this.schedulerMode = i;
        this.bindCoreMode = i2;
        this.enableCookie = z2;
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
