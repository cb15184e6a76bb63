/*
 * Wraps one JSON switch under "enable", false unless the JSON sets it, with equality, hashing and
 * a string form built from that flag alone.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class InsideChapterMaxTestModel {
    @SerializedName("enable")
    private final boolean enable;

    public InsideChapterMaxTestModel() {
        this.enable = false;
    }

    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (!(otherObj instanceof InsideChapterMaxTestModel)) {
            return false;
        }
        InsideChapterMaxTestModel other = (InsideChapterMaxTestModel) otherObj;
        return this.enable == other.enable;
    }

    /**
     * True hashes to 1 and false to 0, so equal objects share a hash.
     */
    public int hashCode() {
        int enableHash = this.enable ? 1 : 0;
        return enableHash != 0 ? 1 : enableHash;
    }

    public String toString() {
        return "InsideChapterMaxTestModel(enable=" + this.enable + ')';
    }
}
