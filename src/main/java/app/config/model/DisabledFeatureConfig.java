package app.config.model;

import b.j.d.w.b_2;

public final class DisabledFeatureConfig {

    @b_2("enable")
    private final boolean enable;

    /**
     * Starts disabled, and no other constructor or setter changes the flag.
     */
    public DisabledFeatureConfig() {
        this.enable = false;
    }
}
