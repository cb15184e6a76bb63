package app.config.model;

import b.j.d.w.b_2;

public final class EnableSwitchConfig {
    @b_2("enable")
    private final boolean enable;

    /**
     * Same result as the two-argument constructor with mask 1: enable is false.
     */
    public EnableSwitchConfig() {
        this.enable = false;
    }

    // a set bit 1 in mask selects the default false
    public EnableSwitchConfig(boolean enable, int mask) {
        this.enable = (mask & 1) != 0 ? false : enable;
    }

    public final boolean getEnable() {
        return this.enable;
    }
}
