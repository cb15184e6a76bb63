/*
 * Holds one fallbackDelay from the JSON key of the same name. The no-argument constructor and mask
 * bit 1 both give 6000.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class FallbackDelayConfig {
    @SerializedName("fallbackDelay")
    private final long fallbackDelay;

    public FallbackDelayConfig() {
        this.fallbackDelay = 6000;
    }

    public final long getFallbackDelay() {
        return this.fallbackDelay;
    }

    public FallbackDelayConfig(long fallbackDelay, int mask) {
        fallbackDelay = (mask & 1) != 0 ? 6000 : fallbackDelay;
        this.fallbackDelay = fallbackDelay;
    }
}
