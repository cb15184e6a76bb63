/*
 * Gson model with one "enable" flag. Bit 0 of the constructor's int argument resets it to false,
 * which is also the no-arg default.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ToggleConfig2 {

    @SerializedName("enable")
    private final boolean enable;

    public ToggleConfig2(){
        this(false, 1);
    }

    public ToggleConfig2(boolean enable, int i) {
        if ((i & 1) != 0) {
            enable = false;
        }
        this.enable = enable;
    }

    public boolean getEnable() {
        return this.enable;
    }
}
