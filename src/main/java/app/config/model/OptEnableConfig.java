package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class OptEnableConfig {

    @SerializedName("optEnable")
    private final boolean optEnable;

    public OptEnableConfig() {
        // Unlike the other flags here, optEnable defaults to true, and mask bit 1 forces it.
        this(true, 1);
    }

    public OptEnableConfig(boolean z2, int mask) {
        z2 = (mask & 1) != 0 ? true : z2;
        this.optEnable = z2;
    }

    /** The default the 2023 reversal switch is read with: on. */
    public static OptEnableConfig getDefault() {
        return new OptEnableConfig();
    }

    /** optEnable under the name the store page reads it by. */
    public final boolean isEnable() {
        return this.optEnable;
    }

    public final boolean getOptEnable() {
        return this.optEnable;
    }
}
