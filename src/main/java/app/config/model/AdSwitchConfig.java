package app.config.model;

import b.j.d.w.b_2;

/**
 * Single ad switch.
 */
public final class AdSwitchConfig {

    @b_2("enable")
    private final boolean enabled;

    public AdSwitchConfig() {
        // Mask 1 forces enabled to false.
        this(false, 1);
    }

    public AdSwitchConfig(boolean enabled, int mask) {
        enabled = (mask & 1) != 0 ? false : enabled;
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
