/*
 * Holds two Gson-read card flags behind read-only getters. Both default to false.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class CollectCardConfig {

    @SerializedName("enable_collect")
    private final boolean enableCollect;

    @SerializedName("remove_continue_card")
    private final boolean removeContinueCard;

    public CollectCardConfig() {
        // Mask 3 sets both bits, so both flags start false whatever is passed.
        this(false, false, 3);
    }

    /**
     * Bit 0x1 forces enableCollect to false and bit 0x2 forces removeContinueCard to false. A
     * clear bit keeps its argument.
     */
    public CollectCardConfig(boolean enableCollect, boolean removeContinueCard, int mask) {
        enableCollect = (mask & 1) != 0 ? false : enableCollect;
        removeContinueCard = (mask & 2) != 0 ? false : removeContinueCard;
        this.enableCollect = enableCollect;
        this.removeContinueCard = removeContinueCard;
    }

    public final boolean getEnableCollect() {
        return this.enableCollect;
    }

    public final boolean getRemoveContinueCard() {
        return this.removeContinueCard;
    }
}
