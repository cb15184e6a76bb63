package app.config.model;

import b.j.d.w.b_2;

public final class ShelfEnableConfig3 {
    @b_2("enable")
    private final boolean enable;

    /**
     * Sets false directly, the same result as the two-argument constructor with mask 1.
     */
    public ShelfEnableConfig3() {
        this.enable = false;
    }

    // a set bit 1 in mask selects the default false
    public ShelfEnableConfig3(boolean enable, int mask) {
        this.enable = (mask & 1) != 0 ? false : enable;
    }

    public final boolean getEnable() {
        return this.enable;
    }
}
