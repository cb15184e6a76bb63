package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ShelfEnableConfig {

    @SerializedName("enable")
    private final boolean enable;

    public ShelfEnableConfig() {
        // Mask 1 forces the default, so enable starts false regardless of the argument.
        this(false, 1);
    }

    public ShelfEnableConfig(boolean z2, int mask) {
        z2 = (mask & 1) != 0 ? false : z2;
        this.enable = z2;
    }

    public final boolean getEnable() {
        return this.enable;
    }
}
