/*
 * Holds an enable flag that defaults to false; bit 1 of mask forces false, so true is kept only
 * when that bit is clear.
 */
package app.config.model;

public final class EnableFlagConfig2 {
    @com.google.gson.annotations.SerializedName("enable")
    private final boolean enabled;

    public EnableFlagConfig2() {
        this.enabled = false;
    }

    public EnableFlagConfig2(boolean enabled, int mask) {
        enabled = (mask & 1) != 0 ? false : enabled;
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
