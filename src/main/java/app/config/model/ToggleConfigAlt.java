/*
 * Gson model with one "enable" flag. Bit 0 of the constructor's int argument resets it to false,
 * which is also the no-arg default.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ToggleConfigAlt {

    @SerializedName("enable")
    private final boolean enable;

    public ToggleConfigAlt(){
        this(false, 1);
    }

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
