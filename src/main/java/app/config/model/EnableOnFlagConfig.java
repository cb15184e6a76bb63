package app.config.model;

import b.j.d.w.b_2;

public final class EnableOnFlagConfig {

    @b_2("enable")
    private final boolean enable;

    // bit 1 of defaultsMask selects the default value
    public EnableOnFlagConfig(boolean enable, int defaultsMask) {
        // Bit 1 forces true; the default here is on, unlike the other flag configs.
        this.enable = (defaultsMask & 1) != 0 ? true : enable;
    }

    public EnableOnFlagConfig() {
        this.enable = true;
    }

    public final boolean getEnable() {
        return this.enable;
    }
}
