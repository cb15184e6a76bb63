/*
 * Holds reload settings read by Gson: an interval, a maximum count and a timeout, plus five
 * switches saying which events may trigger a reload. The no-arg constructor passes mask 255, which
 * sets all eight bits. The defaults are therefore 30000, 5 and 60000, with every switch off.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ReloadConfig {

    @SerializedName("reloadInterval")
    private final int reloadInterval;
    @SerializedName("maxReloadCount")
    private final int maxReloadCount;

    @SerializedName("timeoutInterval")
    private final int timeoutInterval;

    @SerializedName("backgroundReloadEnable")
    private final boolean backgroundReloadEnable;

    @SerializedName("netErrReloadEnable")
    private final boolean netErrReloadEnable;

    @SerializedName("commonFailReloadEnable")
    private final boolean commonFailReloadEnable;

    @SerializedName("timeoutReloadEnable")
    private final boolean timeoutReloadEnable;

    @SerializedName("appLaunchReloadEnable")
    private final boolean appLaunchReloadEnable;

    public ReloadConfig() {
        // The zeros and falses only fill the slots, because mask 255 overrides them. With mask 0
        // instead, reloadInterval would be stored as 0.
        this(0, 0, 0, false, false, false, false, false, 255);
    }

    /**
     * Bit order follows parameter order: 0x1 for reloadInterval, 0x2 for maxReloadCount, 0x4 for
     * timeoutInterval, then 0x8 to 0x80 for the five switches as listed. For example, mask 0x2
     * with maxReloadCount 9 stores 5, while mask 0 stores 9.
     */
    public ReloadConfig(int reloadInterval, int maxReloadCount, int timeoutInterval, boolean backgroundReloadEnable, boolean netErrReloadEnable, boolean commonFailReloadEnable, boolean timeoutReloadEnable, boolean appLaunchReloadEnable, int mask) {
        // The three numeric defaults are nonzero, so storing 0 for any of them requires its bit to
        // be clear.
        reloadInterval = (mask & 1) != 0 ? 30000 : reloadInterval;
        maxReloadCount = (mask & 2) != 0 ? 5 : maxReloadCount;
        timeoutInterval = (mask & 4) != 0 ? 60000 : timeoutInterval;
        backgroundReloadEnable = (mask & 8) != 0 ? false : backgroundReloadEnable;
        netErrReloadEnable = (mask & 0x10) != 0 ? false : netErrReloadEnable;
        commonFailReloadEnable = (mask & 0x20) != 0 ? false : commonFailReloadEnable;
        timeoutReloadEnable = (mask & 0x40) != 0 ? false : timeoutReloadEnable;
        appLaunchReloadEnable = (mask & 0x80) != 0 ? false : appLaunchReloadEnable;
        this.reloadInterval = reloadInterval;
        this.maxReloadCount = maxReloadCount;
        this.timeoutInterval = timeoutInterval;
        this.backgroundReloadEnable = backgroundReloadEnable;
        this.netErrReloadEnable = netErrReloadEnable;
        this.commonFailReloadEnable = commonFailReloadEnable;
        this.timeoutReloadEnable = timeoutReloadEnable;
        this.appLaunchReloadEnable = appLaunchReloadEnable;
    }

    public final boolean getAppLaunchReloadEnable() {
        return this.appLaunchReloadEnable;
    }

    public final boolean getBackgroundReloadEnable() {
        return this.backgroundReloadEnable;
    }

    public final boolean getCommonFailReloadEnable() {
        return this.commonFailReloadEnable;
    }

    /**
     * 5 unless set otherwise.
     */
    public final int getMaxReloadCount() {
        return this.maxReloadCount;
    }

    public final boolean getNetErrReloadEnable() {
        return this.netErrReloadEnable;
    }

    /**
     * 30000 unless set otherwise.
     */
    public final int getReloadInterval() {
        return this.reloadInterval;
    }

    /**
     * 60000 unless set otherwise.
     */
    public final int getTimeoutInterval() {
        return this.timeoutInterval;
    }

    public final boolean getTimeoutReloadEnable() {
        return this.timeoutReloadEnable;
    }
}
