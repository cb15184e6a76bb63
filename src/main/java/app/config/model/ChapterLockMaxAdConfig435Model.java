/*
 * Single-flag Gson model, false by default, whose equality, hashing and string form depend only on
 * that flag.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ChapterLockMaxAdConfig435Model {

    @SerializedName("enable")
    private final boolean enable;

    public ChapterLockMaxAdConfig435Model() {
        this.enable = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChapterLockMaxAdConfig435Model)) {
            return false;
        }
        ChapterLockMaxAdConfig435Model other = (ChapterLockMaxAdConfig435Model) obj;
        if (this.enable != other.enable) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns 1 for true and 0 for false, which agrees with equals on the one field.
        return enable ? 1 : 0;
    }

    @Override
    public String toString() {
        return "ChapterLockMaxAdConfig435Model(enable=" + enable + ')';
    }
}
