package app.config.model;

import b.j.d.w.b_2;

/**
 * Single enable switch.
 */
public final class EnableSwitchConfig2 {
    @b_2("enable")
    private final boolean enabled;

    public EnableSwitchConfig2() {
        // Mask 1 forces enabled to false.
        this(false, 1);
    }

    public EnableSwitchConfig2(boolean enabled, int mask) {
        enabled = (mask & 1) != 0 ? false : enabled;
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
