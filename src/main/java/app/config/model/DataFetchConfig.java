/*
 * Gson-mapped data fetch settings, with two enable flags, a waiting time and a cache validity
 * period, read from SsConfigManager. The companion first checks a separate quality reversal
 * switch; while that switch is off it returns the all-default config without reading this config's
 * key. When the switch is on, the expose flag picks getValue or getValueNoRemote for the same key,
 * and both fall back to the default.
 */
package app.config.model;

import app.settings.ssconfig.SsConfigManager;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DataFetchConfig {

    public static final Companion Companion = new Companion(null);

    /** Companion.getDataFetchConfig for callers that call it on the class. */
    public static DataFetchConfig getDataFetchConfig(boolean expose) {
        // Static entry point for Java callers; returns the same result as calling the companion
        // directly.
        return Companion.getDataFetchConfig(expose);
    }

    @SerializedName("enable")
    private final boolean enable;

    @SerializedName("cache_validity_period")
    private final long cacheValidityPeriod;
    @SerializedName("waiting_time")
    private final long waitingTime;
    @SerializedName("idle_fetch_enable")
    private final boolean idleFetchEnable;

    public static final class Companion {

        // falls back to the default config while the quality reversal switch is off
        public final DataFetchConfig getDataFetchConfig(boolean expose) {
            // Checked first on every call, so when the switch is off it overrides any stored fetch
            // settings.
            Object reversalConfig = SsConfigManager.getValue("fizzo_quality_reversal_2024", new OptEnableConfig2(false, 1));
            Intrinsics.checkNotNullExpressionValue(reversalConfig, "getABValue(CONFIG_KEY, getDefault())");
            if (!((OptEnableConfig2) reversalConfig).getOptEnabled()) {
                // Builds a new default instance on each call instead of reusing a cached one.
                return getDefaultConfig();
            }
            if (expose) {
                Object value = SsConfigManager.getValue("mall_data_fetch_opt_v410", getDefaultConfig());
                // Throws if the lookup returned null; the cast then assumes the key holds this
                // type.
                Intrinsics.checkNotNullExpressionValue(value, "{\n                SsConf…tDefault())\n            }");
                return (DataFetchConfig) value;
            }
            Object valueNoRemote = SsConfigManager.getValueNoRemote("mall_data_fetch_opt_v410", getDefaultConfig());
            Intrinsics.checkNotNullExpressionValue(valueNoRemote, "{\n                SsConf…tDefault())\n            }");
            return (DataFetchConfig) valueNoRemote;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final DataFetchConfig getDefaultConfig() {
            // Mask 15 sets all four bits: both flags false and both times 0.
            return new DataFetchConfig(false, 0L, 0L, false, 15);
        }
    }

    // each set bit of defaultsMask replaces the matching argument with its default
    public DataFetchConfig(boolean enable, long waitingTime, long cacheValidityPeriod, boolean idleFetchEnable, int defaultsMask) {
        // Bit order follows the parameters, not the field declarations: 1 enable, 2 waitingTime, 4
        // cacheValidityPeriod, 8 idleFetchEnable. Example: waitingTime 300 with mask 2 stores 0.
        this.enable = (defaultsMask & 1) != 0 ? false : enable;
        this.waitingTime = (defaultsMask & 2) != 0 ? 0L : waitingTime;
        this.cacheValidityPeriod = (defaultsMask & 4) != 0 ? 0L : cacheValidityPeriod;
        this.idleFetchEnable = (defaultsMask & 8) != 0 ? false : idleFetchEnable;
    }

    public DataFetchConfig() {
        this(false, 0L, 0L, false, 15);
    }

    public final long getCacheValidityPeriod() {
        return this.cacheValidityPeriod;
    }

    public final boolean isEnable() {
        return this.enable;
    }

    public final boolean isIdleFetchEnable() {
        return this.idleFetchEnable;
    }

    /** idleFetchEnable as the store page reads it: whether the mall preloads its data in the background. */
    public final boolean isPreloadEnable() {
        // Reads the same field as isIdleFetchEnable, so the two always agree.
        return this.idleFetchEnable;
    }

    public final long getWaitingTime() {
        return this.waitingTime;
    }
}
