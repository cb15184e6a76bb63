/*
 * Wraps one JSON switch under the key "enable" that starts as true, so an instance Gson reads from
 * JSON without that key stays switched on.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ChapterBeforeAdRevertModel {
    @SerializedName("enable")
    private final boolean enable;

    public ChapterBeforeAdRevertModel() {
        this.enable = true;
    }

    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (!(otherObj instanceof ChapterBeforeAdRevertModel)) {
            return false;
        }
        ChapterBeforeAdRevertModel other = (ChapterBeforeAdRevertModel) otherObj;
        return this.enable == other.enable;
    }

    /**
     * Hashes true to 1 and false to 0, in step with equals, which compares only the flag.
     */
    public int hashCode() {
        int enableHash = this.enable ? 1 : 0;
        return enableHash != 0 ? 1 : enableHash;
    }

    public String toString() {
        return "ChapterBeforeAdRevertModel(enable=" + this.enable + ')';
    }
}
