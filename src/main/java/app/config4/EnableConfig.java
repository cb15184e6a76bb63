package app.config4;

import app.json.annotation.FieldAlias;

/**
 * Remote int switch that reads 0 until set.
 */
public class EnableConfig {

    @FieldAlias("enable")
    private int enable;

    public final int getEnable() {
        return this.enable;
    }

    public final void setEnable(int enable) {
        this.enable = enable;
    }

    public EnableConfig() {
    }
}
