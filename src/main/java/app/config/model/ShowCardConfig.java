/*
 * Remote "show_card" flag, false when absent, read through getShowCard.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ShowCardConfig {

    @SerializedName("show_card")
    private final boolean showCard;

    public final boolean getShowCard() {
        return this.showCard;
    }

    /**
     * Mask bit 1 forces showCard to false; mask 0 keeps the argument.
     */
    public ShowCardConfig(boolean showCard, int mask) {
        this.showCard = (mask & 1) != 0 ? false : showCard;
    }

    public ShowCardConfig() {
        this(false, 1);
    }
}
