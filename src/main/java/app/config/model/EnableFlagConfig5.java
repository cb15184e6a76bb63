package app.config.model;

import b.j.d.w.b_2;

public final class EnableFlagConfig5 {

    @b_2("enable")
    private final boolean enable;

    // bit 1 of defaultsMask selects the default value
    public EnableFlagConfig5(boolean enable, int defaultsMask) {
        // Mask 1 forces false. Otherwise the argument is kept as given.
        this.enable = (defaultsMask & 1) != 0 ? false : enable;
    }

    public EnableFlagConfig5() {
        this.enable = false;
    }

    public final boolean getEnable() {
        return this.enable;
    }
}
