package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class EnableConfig {

    @SerializedName("enable")
    private final boolean enable;

    public EnableConfig() {
        // Mask 1 forces the default, so enable starts false regardless of the argument.
        this(false, 1);
    }

    public EnableConfig(boolean z2, int mask) {
        z2 = (mask & 1) != 0 ? false : z2;
        this.enable = z2;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    /** getEnable under the name the series panels read it by. */
    public final boolean isEnable() {
        return this.enable;
    }
}
