/*
 * Decides how page layouts are inflated: six switches and a thread count parsed from remote
 * config. getConfig checks the ab_reversal_2023 A/B flag first; when it is off callers get the
 * shared defaultConfig, otherwise the and_inflater_v390 entry is read with a fresh all-false,
 * zero-thread instance as fallback.
 */
package app.config.model;

import app.settings.ssconfig.SsConfigManager;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 页面渲染的配置
 */
public final class InflaterConfig {


    /**
     * Must stay above defaultConfig: static fields initialise in order, and defaultConfig calls
     * through companion during class setup.
     */
    public static final Companion companion = new Companion(null);

    public static final InflaterConfig defaultConfig = companion.getDefault();

    public static final class Companion {

        /**
         * ab_reversal_2023 未开启时返回默认配置，否则读取 and_inflater_v390 的配置
         */
        public final InflaterConfig getConfig() {
            OptEnableConfig optEnableConfig = (OptEnableConfig) app.util2.AppUtils.getBridgeValue(false, 1, "ab_reversal_2023", "getABValue(CONFIG_KEY, getDefault())");
            // With the A/B flag off this returns the one shared default instance rather than a new
            // one.
            if (!optEnableConfig.getOptEnable()) {
                return defaultConfig;
            }

            // 查询配置的最外层 key
            String configKey = "and_inflater_v390";

            // The fallback default is built on every call, even when the key is present.
            Object value = SsConfigManager.getValue(configKey, this.getDefault());

            return (InflaterConfig) value;
        }

        public final InflaterConfig getDefault() {
            // Mask 63 sets all six bits, so every argument is ignored and each field takes its
            // default.
            return new InflaterConfig(false, false, false, false, 0, false, 63);
        }

        public Companion(DefaultConstructorMarker marker) {
        }

    }

    /**
     * Each mask bit, from 1 up to 0x20, replaces one argument with its default in parameter order;
     * mask 0x10 alone keeps the flags but forces threadSize to 0.
     */
    public InflaterConfig(boolean enable, boolean optPriority, boolean optX2cPreload, boolean optAsync, int threadSize, boolean optX2c, int mask) {
        this.enable = (mask & 1) != 0 ? false : enable;
        this.optPriority = (mask & 2) != 0 ? false : optPriority;
        this.optX2cPreload = (mask & 4) != 0 ? false : optX2cPreload;
        this.optAsync = (mask & 8) != 0 ? false : optAsync;
        this.threadSize = (mask & 0x10) != 0 ? 0 : threadSize;
        this.optX2c = (mask & 0x20) != 0 ? false : optX2c;
    }

    public InflaterConfig() {
        this(false, false, false, false, 0, false, 63);
    }


    @SerializedName("enable")
    private final boolean enable;

    public final boolean getEnable() {
        return this.enable;
    }

    @SerializedName("opt_priority")
    private final boolean optPriority;

    public final boolean getOptPriority() {
        return this.optPriority;
    }

    @SerializedName("opt_x2c_preload")
    private final boolean optX2cPreload;

    public final boolean getOptX2cPreload() {
        return this.optX2cPreload;
    }

    @SerializedName("opt_async")
    private final boolean optAsync;

    public final boolean getOptAsync() {
        return this.optAsync;
    }

    @SerializedName("thread_size")
    private final int threadSize;

    public final int getThreadSize() {
        return this.threadSize;
    }

    @SerializedName("opt_x2c")
    private final boolean optX2c;

    public final boolean getOptX2c() {
        return this.optX2c;
    }
}
