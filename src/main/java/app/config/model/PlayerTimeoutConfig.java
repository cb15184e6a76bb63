/*
 * Holds player buffering and network timeouts, both -1 by default, and selects the audio timeout
 * config through its Companion.
 */
package app.config.model;

import app.util2.AppUtils;
import app.settings.ssconfig.SsConfigManager;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlayerTimeoutConfig {
    public static final Companion Companion = new Companion(null);
    /**
     * Mask 3 replaces both zeros with -1, so DEFAULT holds -1 and -1.
     */
    public static final PlayerTimeoutConfig DEFAULT = new PlayerTimeoutConfig(0, 0, 3);
    @com.google.gson.annotations.SerializedName("player_buffering_timeout")
    private final int bufferingTimeout;
    @com.google.gson.annotations.SerializedName("player_network_timeout")
    private final int networkTimeout;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns the value that SsConfigManager holds under audio_timeout_conf_v415, with DEFAULT
         * as the fallback, only when the A/B value read through AppUtils.getBridgeValue reports
         * getOptEnable true; otherwise it returns DEFAULT.
         */
        public final PlayerTimeoutConfig getAudioTimeoutConfig() {
            Object obj;
            if (((OptEnableConfig) AppUtils.getBridgeValue(false, 1, "ab_reversal_2023", "getABValue(CONFIG_KEY, getDefault())")).getOptEnable()) {
                Object value = SsConfigManager.getValue("audio_timeout_conf_v415", DEFAULT);
                obj = value;
            } else {
                obj = DEFAULT;
            }
            return (PlayerTimeoutConfig) obj;
        }

        /** DEFAULT (both timeouts -1), as the audio config provider reads its timeouts. */
        public final PlayerTimeoutConfig createDefault() {
            return DEFAULT;
        }
    }

    public PlayerTimeoutConfig() {
        // Gives the same values as DEFAULT: both timeouts -1.
        this(0, 0, 3);
    }

    public PlayerTimeoutConfig(int bufferingTimeout, int networkTimeout, int mask) {
        // Bit 1 sets bufferingTimeout and bit 2 sets networkTimeout to -1; (2000, 3000, 2) gives
        // 2000 and -1.
        bufferingTimeout = (mask & 1) != 0 ? -1 : bufferingTimeout;
        networkTimeout = (mask & 2) != 0 ? -1 : networkTimeout;
        this.bufferingTimeout = bufferingTimeout;
        this.networkTimeout = networkTimeout;
    }

    public final int getBufferingTimeout() {
        return this.bufferingTimeout;
    }

    public final int getNetworkTimeout() {
        return this.networkTimeout;
    }
}
