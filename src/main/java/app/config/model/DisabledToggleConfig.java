/*
 * One enable field mapped from JSON, which the constructor initializes to false.
 */
package app.config.model;

public final class DisabledToggleConfig {
    @com.google.gson.annotations.SerializedName("enable")
    private final boolean enabled;

    public DisabledToggleConfig() {
        this.enabled = false;
    }
}
