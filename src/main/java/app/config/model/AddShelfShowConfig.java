package app.config.model;

import b.j.d.w.b_2;

/**
 * Holds two flags. The no-arg constructor passes mask 3, so both start false.
 */
public final class AddShelfShowConfig {
    @b_2("enable")
    private final boolean enable;

    @b_2("add_shelf_show")
    private final boolean addShelfShow;

    public AddShelfShowConfig() {
        this(false, false, 3);
    }

    // each set bit in mask replaces the matching argument with false
    public AddShelfShowConfig(boolean enable, boolean addShelfShow, int mask) {
        this.enable = (mask & 1) != 0 ? false : enable;
        this.addShelfShow = (mask & 2) != 0 ? false : addShelfShow;
    }

    public final boolean getAddShelfShow() {
        return this.addShelfShow;
    }

    public final boolean getEnable() {
        return this.enable;
    }
}
