/*
 * Holds an interstitial setting from JSON: a main switch, a switch for moving the insert page, and
 * the page number, which starts at 5. Equality, hashing and the string form cover all three
 * fields.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class InterstitialExpOptConfig {
    @SerializedName("enable")
    private final boolean enabled;
    @SerializedName("is_move_insert_page")
    private final boolean moveInsertPageEnabled;
    @SerializedName("move_insert_page")
    private final int moveInsertPage;

    public InterstitialExpOptConfig() {
        this.enabled = false;
        this.moveInsertPageEnabled = false;
        this.moveInsertPage = 5;
    }

    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (!(otherObj instanceof InterstitialExpOptConfig)) {
            return false;
        }
        InterstitialExpOptConfig other = (InterstitialExpOptConfig) otherObj;
        if (this.enabled != other.enabled) {
            return false;
        }
        if (this.moveInsertPageEnabled != other.moveInsertPageEnabled) {
            return false;
        }
        return this.moveInsertPage == other.moveInsertPage;
    }

    /**
     * The hash is (enabled*31 + moveEnabled)*31 + page. The defaults give (0*31 + 0)*31 + 5 = 5,
     * and both switches on with page 5 give (31 + 1)*31 + 5 = 997.
     */
    public int hashCode() {
        int enabledHash = this.enabled ? 1 : 0;
        int result = enabledHash * 31;
        int moveHash = this.moveInsertPageEnabled ? 1 : 0;
        return ((result + (moveHash != 0 ? 1 : moveHash)) * 31) + this.moveInsertPage;
    }

    public String toString() {
        return "InterstitialExpOptConfigV448(enable=" + this.enabled + ", isMoveInsertPage=" + this.moveInsertPageEnabled + ", moveInsertPage=" + this.moveInsertPage + ')';
    }

}
