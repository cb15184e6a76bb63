package app.config.model;

import b.j.d.w.b_2;

public final class ToggleConfigAlt {

    @b_2("enable")
    private final boolean enable;

    public ToggleConfigAlt(){
        this(false, 1);
    }

    /**
     * If bit 0 of i is set, enable becomes false whatever value is passed in.
     */
    public ToggleConfigAlt(boolean enable, int i) {
        if ((i & 1) != 0) {
            enable = false;
        }
        this.enable = enable;
    }

    public boolean getEnable() {
        return this.enable;
    }
}
