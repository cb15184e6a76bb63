package app.config.model;

import b.j.d.w.b_2;

/**
 * There is no getter. Both constructors can only produce false unless bit 1 is clear.
 */
public final class SwitchConfig {
    @b_2("enable")
    private final boolean enable;

    public SwitchConfig() {
        this.enable = false;
    }

    public SwitchConfig(boolean enable, int mask) {
        enable = (mask & 1) != 0 ? false : enable;
        this.enable = enable;
    }
}
