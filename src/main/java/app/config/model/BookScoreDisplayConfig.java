/*
 * Carries two display flags mapped from show_book_score and show_reading_num, both false by
 * default and read through their getters.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class BookScoreDisplayConfig {
    @SerializedName("show_book_score")
    private boolean showBookScore;
    @SerializedName("show_reading_num")
    private boolean showReadingNum;

    public BookScoreDisplayConfig() {
        // Mask 3 sets bits 0 and 1, so both flags take their default false.
        this(false, false, 3);
    }

    public BookScoreDisplayConfig(boolean showBookScore, boolean showReadingNum, int mask) {
        // Each set bit replaces one argument with false: bit 0 for the score flag, bit 1 for the
        // reading-count flag; (true, true) with mask 2 keeps showBookScore true and makes
        // showReadingNum false.
        showBookScore = (mask & 1) != 0 ? false : showBookScore;
        showReadingNum = (mask & 2) != 0 ? false : showReadingNum;
        this.showBookScore = showBookScore;
        this.showReadingNum = showReadingNum;
    }

    public final boolean getShowBookScore() {
        return this.showBookScore;
    }

    public final boolean getShowReadingNum() {
        return this.showReadingNum;
    }
}
