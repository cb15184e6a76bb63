/*
 * Gson model with one chapterProtectEnable flag, false by default, read under the same JSON key as
 * LowUserLtPromoteTestModel; its equality and hashing depend on that flag alone.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class LowUserLtPromoteTestModelV2 {

    @SerializedName("chapterProtectEnable")
    private final boolean chapterProtectEnable;

    public LowUserLtPromoteTestModelV2() {
        this.chapterProtectEnable = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LowUserLtPromoteTestModelV2)) {
            return false;
        }
        LowUserLtPromoteTestModelV2 other = (LowUserLtPromoteTestModelV2) obj;
        if (this.chapterProtectEnable != other.chapterProtectEnable) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns 1 or 0, which matches equals, since both depend only on the one field.
        return chapterProtectEnable ? 1 : 0;
    }

    @Override
    public String toString() {
        return "LowUserLtPromoteTestModelV2(chapterProtectEnable=" + chapterProtectEnable + ')';
    }
}
