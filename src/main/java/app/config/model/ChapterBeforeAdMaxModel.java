/*
 * Wraps one JSON switch under the key "enable", false unless the JSON sets it, with value
 * equality, hashing and a string form.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ChapterBeforeAdMaxModel {
    @SerializedName("enable")
    private final boolean enable;

    public ChapterBeforeAdMaxModel() {
        this.enable = false;
    }

    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (!(otherObj instanceof ChapterBeforeAdMaxModel)) {
            return false;
        }
        ChapterBeforeAdMaxModel other = (ChapterBeforeAdMaxModel) otherObj;
        return this.enable == other.enable;
    }

    /**
     * The hash is the flag as a number, 1 for true and 0 for false, which agrees with equals
     * because both look only at the flag.
     */
    public int hashCode() {
        int enableHash = this.enable ? 1 : 0;
        return enableHash != 0 ? 1 : enableHash;
    }

    public String toString() {
        return "ChapterBeforeAdMaxModel(enable=" + this.enable + ')';
    }
}
