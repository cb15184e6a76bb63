package app.config.model;

import b.j.d.w.b_2;

/**
 * Single reader switch.
 */
public final class ReaderSwitchConfig {

    @b_2("enable")
    private final boolean enabled;

    public ReaderSwitchConfig() {
        // Mask 1 forces enabled to false.
        this(false, 1);
    }

    public ReaderSwitchConfig(boolean enabled, int mask) {
        enabled = (mask & 1) != 0 ? false : enabled;
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
