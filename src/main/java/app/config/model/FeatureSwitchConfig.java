package app.config.model;

import b.j.d.w.b_2;

/**
 * Single on/off switch.
 */
public final class FeatureSwitchConfig {

    @b_2("enable")
    private final boolean enabled;

    public FeatureSwitchConfig() {
        // Mask 1 forces enabled to false.
        this(false, 1);
    }

    public FeatureSwitchConfig(boolean enabled, int mask) {
        enabled = (mask & 1) != 0 ? false : enabled;
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
