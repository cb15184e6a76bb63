package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class CollectCardConfig {

    @SerializedName("enable_collect")
    private final boolean enableCollect;

    @SerializedName("remove_continue_card")
    private final boolean removeContinueCard;

    public CollectCardConfig() {
        // Mask 3 sets both bits, so enableCollect and removeContinueCard default to false.
        this(false, false, 3);
    }

    /**
     * Bit 0x1 covers enableCollect and bit 0x2 covers removeContinueCard.
     */
    public CollectCardConfig(boolean z2, boolean z3, int mask) {
        z2 = (mask & 1) != 0 ? false : z2;
        z3 = (mask & 2) != 0 ? false : z3;
        this.enableCollect = z2;
        this.removeContinueCard = z3;
    }

    public final boolean getEnableCollect() {
        return this.enableCollect;
    }

    public final boolean getRemoveContinueCard() {
        return this.removeContinueCard;
    }
}
