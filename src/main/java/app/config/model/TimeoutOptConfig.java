/*
 * Gson model of timeout settings read from SsConfigManager under CONFIG_KEY: a graded delay, a
 * timeout, an enable flag, an api_array string list and a vid string. fetchConfig is the lookup
 * entry point and passes the shared DEFAULT instance as its fallback.
 */
package app.config.model;

import app.settings.ssconfig.SsConfigManager;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TimeoutOptConfig {

    public static final String CONFIG_KEY = "timeout_opt_v385";

    @SerializedName("grad_delay_time")
    private final int gradDelayTime;
    @SerializedName("timeout_time")
    private final int timeoutTime;
    @SerializedName("enable")
    private final boolean enable;
    @SerializedName("api_array")
    private final List<String> apiArray;
    @SerializedName("vid")
    private final String vid;

    // each set bit of defaultsMask replaces the matching argument with its default
    public TimeoutOptConfig(int grad_delay_time, int timeout_time, boolean enable, List<String> apiArray, String vid,
            int defaultsMask) {
        // Bits: 1 delay, 2 timeout, 4 enable, 8 apiArray, 0x10 vid. The defaults for the list and
        // for vid are null, so callers of those getters must handle null.
        this.gradDelayTime = (defaultsMask & 1) != 0 ? 0 : grad_delay_time;
        this.timeoutTime = (defaultsMask & 2) != 0 ? 0 : timeout_time;
        this.enable = (defaultsMask & 4) != 0 ? false : enable;
        this.apiArray = (defaultsMask & 8) != 0 ? null : apiArray;
        this.vid = (defaultsMask & 0x10) != 0 ? null : vid;
    }

    public TimeoutOptConfig() {
        // 31 sets all five bits, giving two zeros, false and two nulls.
        this(0, 0, false, null, null, 31);
    }

    public final int getGradDelayTime() {
        return this.gradDelayTime;
    }

    public final int getTimeoutTime() {
        return this.timeoutTime;
    }

    public final boolean isEnable() {
        return this.enable;
    }

    public final List<String> getApiArray() {
        return this.apiArray;
    }

    public final String getVid() {
        return this.vid;
    }

    /**
     * Built once when the class initializes and reused as the fallback for every fetchConfig call.
     */
    public static final TimeoutOptConfig DEFAULT = new TimeoutOptConfig();
    public static final TimeoutOptConfig NONE = null;

    public static final TimeoutOptConfig fetchConfig() {
        // Reads through getValueNoCache, unlike the other lookups in these models; the next line
        // throws if the result is null.
        TimeoutOptConfig value = SsConfigManager.getValueNoCache(CONFIG_KEY, DEFAULT);

        Intrinsics.checkNotNullExpressionValue(value, "getABValueNoSticky(CONFIG_KEY, defaultModel)");
        return value;
    }
}
