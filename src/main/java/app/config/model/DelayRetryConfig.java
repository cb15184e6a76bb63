/*
 * Maps Gson retry settings (a delay, an enable flag and a retry count), each read through its own
 * getter.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class DelayRetryConfig {
    @SerializedName("delay")
    private final int delay;
    @SerializedName("enable")
    private final boolean enable;
    @SerializedName("retryTime")
    private final int retryTime;

    public DelayRetryConfig() {
        // Mask 7 sets all three bits, so every argument is replaced and the result is delay 0,
        // enable false and retryTime 0.
        this(0, false, 0, 7);
    }

    /**
     * Bit 1 maps to delay, bit 2 to enable and bit 4 to retryTime; for example, (500, true, 3, 2)
     * keeps 500 and 3 but stores enable false.
     */
    public DelayRetryConfig(int delay, boolean enable, int retryTime, int defaultsMask) {
        // Bits set in defaultsMask replace the matching arguments with defaults.
        int delayValue = (defaultsMask & 1) != 0 ? 0 : delay;
        boolean enableValue = (defaultsMask & 2) != 0 ? false : enable;
        int retryTimeValue = (defaultsMask & 4) != 0 ? 0 : retryTime;
        this.delay = delayValue;
        this.enable = enableValue;
        this.retryTime = retryTimeValue;
    }

    public final int getDelay() {
        return this.delay;
    }

    public final boolean isEnable() {
        return this.enable;
    }

    public final int getRetryTime() {
        return this.retryTime;
    }



}
