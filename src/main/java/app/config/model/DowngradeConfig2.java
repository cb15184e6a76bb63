/*
 * Holds one flag from the key downgrade_enable; it is false unless deserialized data, or the
 * two-argument constructor called with bit 0 clear, supplies true.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class DowngradeConfig2 {

    @SerializedName("downgrade_enable")
    private final boolean downgradeEnable;

    public DowngradeConfig2() {
        this(false, 1);
    }

    public DowngradeConfig2(boolean downgradeEnable, int mask) {
        // A set bit 0 means the default false is used whatever the argument; mask 0 keeps the
        // argument.
        downgradeEnable = (mask & 1) != 0 ? false : downgradeEnable;
        this.downgradeEnable = downgradeEnable;
    }

    public final boolean getDowngradeEnable() {
        return this.downgradeEnable;
    }
}
