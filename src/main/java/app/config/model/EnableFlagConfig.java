package app.config.model;

import b.j.d.w.b_2;

/**
 * Holds one flag under enable, and this class defines no getter for it.
 */
public final class EnableFlagConfig {

    @b_2("enable")
    private final boolean enable;

    public EnableFlagConfig() {
        this.enable = false;
    }
}
