/*
 * Holds the gold book and gold sign show frequencies from their JSON keys. Both default to 7 and
 * have no getters.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class GoldShowFrequencyConfig {
    @SerializedName("gold_book_show_frequency")
    private final int goldBookShowFrequency;
    @SerializedName("gold_sign_show_frequency")
    private final int goldSignShowFrequency;

    public GoldShowFrequencyConfig() {
        this.goldBookShowFrequency = 7;
        this.goldSignShowFrequency = 7;
    }
}
