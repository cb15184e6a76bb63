/*
 * Holds one JSON-mapped enable flag that its constructor sets to false.
 */
package app.config.model;

public final class DisabledFlagConfig {
    @com.google.gson.annotations.SerializedName("enable")
    private final boolean enabled;

    public DisabledFlagConfig() {
        this.enabled = false;
    }
}
