package app.config.model;

import b.j.d.w.b_2;

public final class EnabledFlagConfig {
    @b_2("enable")
    private final boolean enabled;

    /**
     * This is the only constructor, and the final enabled field starts false.
     */
    public EnabledFlagConfig() {
        this.enabled = false;
    }
}
