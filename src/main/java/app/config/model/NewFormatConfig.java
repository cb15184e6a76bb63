package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class NewFormatConfig {
    @SerializedName("new_format")
    private final boolean newFormat;

    /**
     * Same result as the two-argument constructor with mask 1: newFormat is false.
     */
    public NewFormatConfig() {
        this.newFormat = false;
    }

    // a set bit 1 in mask selects the default false
    public NewFormatConfig(boolean newFormat, int mask) {
        this.newFormat = (mask & 1) != 0 ? false : newFormat;
    }

    public final boolean getNewFormat() {
        return this.newFormat;
    }

    /** newFormat under the name the reader's detail page reads it by. */
    public final boolean getValue() {
        return this.newFormat;
    }
}
