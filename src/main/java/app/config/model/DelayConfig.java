/*
 * Carries one delay from the JSON key delay, which stays 5000 when the key is absent.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class DelayConfig {
    @SerializedName("delay")
    private final long delay;

    public DelayConfig() {
        this.delay = 5000;
    }

    public final long getDelay() {
        return this.delay;
    }
}
