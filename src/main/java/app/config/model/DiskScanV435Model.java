package app.config.model;

import com.google.gson.annotations.SerializedName;

/**
 * Server setting disk_scan_v435: enable turns the idle disk scan on.
 */
public final class DiskScanV435Model {
    @SerializedName("enable")
    private final boolean enable;

    // Bit 1 of defaultMask selects the default, off.
    public DiskScanV435Model(boolean enable, int defaultMask) {
        this.enable = (defaultMask & 1) != 0 ? false : enable;
    }

    public final boolean getEnable() {
        return this.enable;
    }
}
