package app.config.model;

import b.j.d.w.b_2;

public final class GoldShowFrequencyConfig {
    @b_2("gold_book_show_frequency")
    private final int goldBookShowFrequency;
    @b_2("gold_sign_show_frequency")
    private final int goldSignShowFrequency;

    /**
     * Both frequencies default to 7. There are no getters.
     */
    public GoldShowFrequencyConfig() {
        this.goldBookShowFrequency = 7;
        this.goldSignShowFrequency = 7;
    }
}
