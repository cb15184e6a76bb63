package app.config.model;

import b.j.d.w.b_2;

public final class GuideConfig {

    @b_2("hasGuide")
    private final boolean hasGuide;

    @b_2("enable")
    private final boolean enable;

    // each set bit of defaultsMask replaces the matching argument with its default
    public GuideConfig(boolean hasGuide, boolean enable, int defaultsMask) {
        // Bit 1 resets hasGuide and bit 2 resets enable; both default to false.
        this.hasGuide = (defaultsMask & 1) != 0 ? false : hasGuide;
        this.enable = (defaultsMask & 2) != 0 ? false : enable;
    }

    public GuideConfig() {
        // Mask 3 applies both defaults.
        this(false, false, 3);
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final boolean getHasGuide() {
        return this.hasGuide;
    }
}
