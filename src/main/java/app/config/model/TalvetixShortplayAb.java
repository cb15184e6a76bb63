/*
 * Holds the is_enable flag, off by default, with a getter and with equals, hashCode and toString
 * based on it.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import app.util2.AppUtils;

public final class TalvetixShortplayAb {
    @SerializedName("is_enable")
    private final boolean isEnable;

    public TalvetixShortplayAb() {
        this.isEnable = false;
    }

    public final boolean isEnable() {
        return this.isEnable;
    }

    // bit 1 of defaultMask selects the default value
    public TalvetixShortplayAb(boolean isEnable, int defaultMask) {
        // Example: (true, 1) stores false, while a mask without bit 1, such as 0 or 2, keeps true.
        this.isEnable = (defaultMask & 1) != 0 ? false : isEnable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TalvetixShortplayAb)) {
            return false;
        }
        TalvetixShortplayAb that = (TalvetixShortplayAb) other;
        return this.isEnable == that.isEnable;
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false, so equal objects hash alike.
        return this.isEnable ? 1 : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilderWithText("TalvetixShortplayAbModel(isEnable=");
        builder.append(this.isEnable);
        builder.append(')');
        return builder.toString();
    }
}
