/*
 * Gson model for the reader main-thread option, with a static Companion that loads it from
 * SsConfigManager under the key "reader_main_thread_opt_v454". Every load first reads the
 * "fizzo_quality_reversal_2024" gate. When that gate's getOptEnabled is false, the Companion
 * returns an all-false default without reading the main key. isEnabled also memoizes the enable
 * flag in the static cachedEnable, so after its first call that method does not consult the stored
 * config again.
 */
package app.config.model;

import app.settings.ssconfig.SsConfigManager;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReaderMainThreadConfig {
    public static final Companion Companion = new Companion(null);

    /** 是否生效 */
    @SerializedName("enable")
    private final boolean enable;

    @SerializedName("bind_core")
    private final boolean bindCore;
    /**
     * Companion.isEnabled fills this on its first call; null means it has not been computed yet.
     */
    public static Boolean cachedEnable;
    public static Boolean cachedBindCore;
    /** The exposed read of this config, refreshed each time the reader service preloads the reader view. */
    public static ReaderMainThreadConfig config;

    public ReaderMainThreadConfig(){
        this(false, false, 3);
    }

    /**
     * Bit 0 of i clears enable and bit 1 clears bindCore. The no-arg form passes 3.
     */
    public ReaderMainThreadConfig(boolean enable, boolean bindCore, int i) {
        if ((i & 1) != 0) {
            enable = false;
        }
        if ((i & 2) != 0) {
            bindCore = false;
        }
        this.enable = enable;
        this.bindCore = bindCore;
    }

    public boolean getBindCore() {
        return this.bindCore;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * With expose true the key is read through SsConfigManager.getValue, otherwise through
         * getValueNoRemote. Both calls receive the all-false config as their default.
         */
        public final ReaderMainThreadConfig getConfig(boolean expose) {
            ReaderMainThreadConfig defaultConfig = new ReaderMainThreadConfig(false, false, 3);
            Object reversalConfig = SsConfigManager.getValue("fizzo_quality_reversal_2024", new OptEnableConfig2(false, 1));
            if (!((OptEnableConfig2) reversalConfig).getOptEnabled()) {
                return defaultConfig;
            }
            if (expose) {
                Object exposedValue = SsConfigManager.getValue("reader_main_thread_opt_v454", defaultConfig);
                return (ReaderMainThreadConfig) exposedValue;
            }
            Object value = SsConfigManager.getValueNoRemote("reader_main_thread_opt_v454", defaultConfig);
            return (ReaderMainThreadConfig) value;
        }

        /** getConfig under the name the reader's log dispatcher calls it by. */
        public final ReaderMainThreadConfig loadConfig(boolean expose) {
            return getConfig(expose);
        }

        public final boolean isEnabled() {
            ReaderMainThreadConfig config;
            Boolean bool = ReaderMainThreadConfig.cachedEnable;
            if (bool != null) {
                return bool;
            }
            ReaderMainThreadConfig readerMainThreadConfig = new ReaderMainThreadConfig(false, false, 3);
            Object reversalConfig = SsConfigManager.getValue("fizzo_quality_reversal_2024", new OptEnableConfig2(false, 1));
            if (((OptEnableConfig2) reversalConfig).getOptEnabled()) {
                // This path always reads through getValueNoRemote, unlike getConfig with expose
                // set.
                Object value = SsConfigManager.getValueNoRemote("reader_main_thread_opt_v454", readerMainThreadConfig);
                config = (ReaderMainThreadConfig) value;
            } else {
                config = readerMainThreadConfig;
            }
            boolean enabled = config.getEnable();
            // The flag is cached even when it is false, so this method does not pick up a later
            // change to the stored config until cachedEnable is set back to null.
            ReaderMainThreadConfig.cachedEnable = enabled;
            return enabled;
        }
    }

    /** The reader menu's cached value of the exposed read of this config (see ReaderMenuDialog). */
    public static Boolean cachedValue;

    /** getEnable under the name the reader menu calls it by. */
    public final boolean isEnabled() {
        return getEnable();
    }
}
