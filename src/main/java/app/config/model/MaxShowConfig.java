/*
 * Holds three final int limits read through getters: maximum show times, minimum bookshelf size
 * and minimum gap in days.
 */
package app.config.model;

public final class MaxShowConfig {
    @com.google.gson.annotations.SerializedName("max_show_times")
    private final int maxShowTimes;
    @com.google.gson.annotations.SerializedName("min_book_shelf_size")
    private final int minBookShelfSize;
    @com.google.gson.annotations.SerializedName("min_gap_days")
    private final int minGapDays;

    /**
     * All three start at 0, and Gson keeps those values for missing keys when it uses this
     * constructor.
     */
    public MaxShowConfig() {
        this.maxShowTimes = 0;
        this.minBookShelfSize = 0;
        this.minGapDays = 0;
    }

    /**
     * Stores the arguments as given, with no mask and no range checks, so negative values pass
     * through.
     */
    public MaxShowConfig(int max_show_times, int min_book_shelf_size, int min_gap_days) {
        this.maxShowTimes = max_show_times;
        this.minBookShelfSize = min_book_shelf_size;
        this.minGapDays = min_gap_days;
    }

    public final int getMaxShowTimes() {
        return this.maxShowTimes;
    }

    public final int getMinBookShelfSize() {
        return this.minBookShelfSize;
    }

    public final int getMinGapDays() {
        return this.minGapDays;
    }
}
