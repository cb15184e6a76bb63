package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class OptEnableConfig {

    @SerializedName("optEnable")
    private final boolean optEnable;

    public OptEnableConfig() {
        // Unlike the other flags here, optEnable defaults to true, and mask bit 1 forces it.
        this(true, 1);
    }

    public OptEnableConfig(boolean optEnable, int mask) {
        optEnable = (mask & 1) != 0 ? true : optEnable;
        this.optEnable = optEnable;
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
