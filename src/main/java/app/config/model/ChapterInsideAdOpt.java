/*
 * Value holder for one enable flag, off unless set, whose equality, hash and text form rest on
 * that flag alone.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import app.util2.AppUtils;

public final class ChapterInsideAdOpt {
    @SerializedName("enable")
    private final boolean enable;

    public ChapterInsideAdOpt() {
        this.enable = false;
    }

    // bit 1 of defaultMask selects the default value
    public ChapterInsideAdOpt(boolean enable, int defaultMask) {
        // Example: (true, 1) yields false, while (true, 0) keeps true.
        this.enable = (defaultMask & 1) != 0 ? false : enable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChapterInsideAdOpt)) {
            return false;
        }
        ChapterInsideAdOpt that = (ChapterInsideAdOpt) other;
        return this.enable == that.enable;
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false, matching equals.
        return this.enable ? 1 : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilderWithText("ChapterInsideAdOptModel(enable=");
        builder.append(this.enable);
        builder.append(')');
        return builder.toString();
    }
}
