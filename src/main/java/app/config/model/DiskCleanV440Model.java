package app.config.model;

import com.google.gson.annotations.SerializedName;

/**
 * Server setting disk_clean_v440: enable turns the idle disk clean on.
 */
public final class DiskCleanV440Model {
    @SerializedName("enable")
    private final boolean enable;

    // Bit 1 of defaultMask selects the default, off.
    public DiskCleanV440Model(boolean enable, int defaultMask) {
        this.enable = (defaultMask & 1) != 0 ? false : enable;
    }

    public final boolean getEnable() {
        return this.enable;
    }
}
