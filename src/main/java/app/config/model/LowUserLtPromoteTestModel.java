/*
 * Gson model with one chapterProtectEnable flag, false by default; equals, hashCode and toString
 * all depend on that flag alone.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class LowUserLtPromoteTestModel {

    @SerializedName("chapterProtectEnable")
    private final boolean chapterProtectEnable;

    public LowUserLtPromoteTestModel() {
        this.chapterProtectEnable = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LowUserLtPromoteTestModel)) {
            return false;
        }
        LowUserLtPromoteTestModel other = (LowUserLtPromoteTestModel) obj;
        if (this.chapterProtectEnable != other.chapterProtectEnable) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns 1 when the flag is set and 0 otherwise, so instances that are equal always hash
        // alike.
        return chapterProtectEnable ? 1 : 0;
    }

    @Override
    public String toString() {
        return "LowUserLtPromoteTestModel(chapterProtectEnable=" + chapterProtectEnable + ')';
    }
}
