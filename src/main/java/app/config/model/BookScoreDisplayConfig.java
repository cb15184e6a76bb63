package app.config.model;

import b.j.d.w.b_2;

/**
 * Two display flags. Unlike most siblings, these fields are not final.
 */
public final class BookScoreDisplayConfig {
    @b_2("show_book_score")
    private boolean showBookScore;
    @b_2("show_reading_num")
    private boolean showReadingNum;

    public BookScoreDisplayConfig() {
        // Mask 3 sets both bits, so both flags default to false.
        this(false, false, 3);
    }

    public BookScoreDisplayConfig(boolean showBookScore, boolean showReadingNum, int mask) {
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
