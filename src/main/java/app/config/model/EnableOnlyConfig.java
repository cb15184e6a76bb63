package app.config.model;

import b.j.d.w.b_2;

/**
 * Holds one flag under enable, and this class defines no getter for it.
 */
public final class EnableOnlyConfig {

    @b_2("enable")
    private final boolean enable;

    public EnableOnlyConfig() {
        this.enable = false;
    }
}
