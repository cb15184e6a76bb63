package app.config.model;

import b.j.d.w.b_2;

/**
 * There is no getter, and enable starts false.
 */
public final class ToggleConfig {
    @b_2("enable")
    private final boolean enable;

    public ToggleConfig() {
        this.enable = false;
    }
}
