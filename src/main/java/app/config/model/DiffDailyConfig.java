package app.config.model;

import b.j.d.w.b_2;

public final class DiffDailyConfig {
    @b_2("enable")
    private final boolean enable;

    @b_2("diff_daily")
    private final boolean diffDaily;

    /**
     * Mask 3 sets both bits, so enable and diffDaily start false whatever is passed.
     */
    public DiffDailyConfig() {
        this(false, false, 3);
    }

    // each set bit in mask replaces the matching argument with false
    public DiffDailyConfig(boolean enable, boolean diffDaily, int mask) {
        this.enable = (mask & 1) != 0 ? false : enable;
        this.diffDaily = (mask & 2) != 0 ? false : diffDaily;
    }

    public final boolean getDiffDaily() {
        return this.diffDaily;
    }

    public final boolean getEnable() {
        return this.enable;
    }
}
