/*
 * Holds the same three Gson keys as SchedulerConfig, but has no mask constructor and no getters.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class SchedulerDefaultConfig {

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

    /**
     * Sets the same values SchedulerConfig's no-arg constructor reaches: 0, 0 and false.
     */
    public SchedulerDefaultConfig() {
        this.schedulerMode = 0;
        this.bindCoreMode = 0;
        this.enableCookie = false;
    }
}
