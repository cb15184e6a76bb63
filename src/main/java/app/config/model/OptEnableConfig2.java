package app.config.model;

public final class OptEnableConfig2 {
    @com.google.gson.annotations.SerializedName("optEnable")
    private final boolean optEnabled;

    public OptEnableConfig2() {
        this.optEnabled = true;
    }

    /**
     * Bit 1 of mask forces true, matching the no-argument default.
     */
    public OptEnableConfig2(boolean optEnabled, int mask) {
        optEnabled = (mask & 1) != 0 ? true : optEnabled;
        this.optEnabled = optEnabled;
    }

    public final boolean getOptEnabled() {
        return this.optEnabled;
    }

    /** getOptEnabled under the name the preload handler calls it by. */
    public final boolean getEnable() {
        return this.optEnabled;
    }

    /** getOptEnabled under the name the reader menu calls it by. */
    /** isEnabled under the name the global player reads it by. */
    public final boolean isEnable() {
        return isEnabled();
    }

    public final boolean isEnabled() {
        return this.optEnabled;
    }
}
