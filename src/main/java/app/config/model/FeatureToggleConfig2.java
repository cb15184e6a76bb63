package app.config.model;

import b.j.d.w.b_2;

/**
 * There is no getter. This constructor always leaves enable false.
 */
public final class FeatureToggleConfig2 {
    @b_2("enable")
    private final boolean enable;

    public FeatureToggleConfig2() {
        this.enable = false;
    }
}
