/*
 * Holds two boolean flags, enable and add_shelf_show, read through getters; both default to false.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class AddShelfShowConfig {
    @SerializedName("enable")
    private final boolean enable;

    @SerializedName("add_shelf_show")
    private final boolean addShelfShow;

    /**
     * Mask 3 sets both bits, so both flags start false whatever is passed.
     */
    public AddShelfShowConfig() {
        this(false, false, 3);
    }

    // each set bit in mask replaces the matching argument with false
    public AddShelfShowConfig(boolean enable, boolean addShelfShow, int mask) {
        // Bit 1 forces enable to false and bit 2 forces addShelfShow to false; with mask 0 both
        // arguments are kept.
        this.enable = (mask & 1) != 0 ? false : enable;
        this.addShelfShow = (mask & 2) != 0 ? false : addShelfShow;
    }

    public final boolean getAddShelfShow() {
        return this.addShelfShow;
    }

    public final boolean getEnable() {
        return this.enable;
    }
}
