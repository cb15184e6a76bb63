/*
 * Holds an enable flag and an integer type, which default to false and 0, read through getters.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class EnableTypeConfig {
    @SerializedName("enable")
    private final boolean enable;

    @SerializedName("type")
    private final int type;

    public EnableTypeConfig() {
        this(false, 0, 3);
    }

    // each set bit in mask replaces the matching argument with its default
    public EnableTypeConfig(boolean enable, int type, int mask) {
        // Example: (true, 3, mask 2) keeps enable true but sets type to 0; mask 3, used by the
        // no-arg constructor, resets both.
        this.enable = (mask & 1) != 0 ? false : enable;
        this.type = (mask & 2) != 0 ? 0 : type;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final int getType() {
        return this.type;
    }
}
