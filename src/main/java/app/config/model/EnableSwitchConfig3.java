package app.config.model;

import b.j.d.w.b_2;

public final class EnableSwitchConfig3 {

    @b_2("enable")
    private final boolean enable;

    // bit 1 of defaultsMask selects the default value
    public EnableSwitchConfig3(boolean enable, int defaultsMask) {
        // Bit 1 overrides the argument with false. Clear bits keep it.
        this.enable = (defaultsMask & 1) != 0 ? false : enable;
    }

    public EnableSwitchConfig3() {
        this.enable = false;
    }

    public final boolean getEnable() {
        return this.enable;
    }
}
