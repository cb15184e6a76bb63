/*
 * Value holder for one enable flag that starts true, whose equality, hash and text form rest on
 * that flag alone.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import app.util2.AppUtils;

public final class ChapterInsideAdRevert {
    @SerializedName("enable")
    private final boolean enable;

    public ChapterInsideAdRevert() {
        this.enable = true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChapterInsideAdRevert)) {
            return false;
        }
        ChapterInsideAdRevert that = (ChapterInsideAdRevert) other;
        return this.enable == that.enable;
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false, consistent with equals.
        return this.enable ? 1 : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilderWithText("ChapterInsideAdRevertModel(enable=");
        builder.append(this.enable);
        builder.append(')');
        return builder.toString();
    }
}
