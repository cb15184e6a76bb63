/*
 * Holds seven JSON-mapped ad frequency settings in final fields that are read only through
 * getters: two limits, two intervals, a daily per-book count, a no-click count and an enable flag.
 * Both constructors lead into the masked one, which sets each field once. When Gson uses the
 * no-argument constructor, keys missing from the JSON keep its all-zero, disabled values.
 */
package app.config.model;

public final class AdFrequencyConfig {
    @com.google.gson.annotations.SerializedName("after_limit")
    private final int afterLimit;
    @com.google.gson.annotations.SerializedName("book_max_count_one_day")
    private final int bookMaxCountOneDay;
    @com.google.gson.annotations.SerializedName("enable")
    private final boolean enabled;
    @com.google.gson.annotations.SerializedName("max_interval")
    private final int maxInterval;
    @com.google.gson.annotations.SerializedName("min_interval")
    private final int minInterval;
    @com.google.gson.annotations.SerializedName("no_click_max_count")
    private final int noClickMaxCount;
    @com.google.gson.annotations.SerializedName("pre_limit")
    private final int preLimit;

    public AdFrequencyConfig() {
        // Mask 127 sets all seven bits, so every field becomes 0 or false whatever the other
        // arguments are.
        this(0, 0, false, 0, 0, 0, 0, 127);
    }

    /**
     * Argument order differs from field order. Bit 1 covers afterLimit, 2 preLimit, 4 enabled, 8
     * minInterval, 16 noClickMaxCount, 32 bookMaxCountOneDay and 64 maxInterval. A set bit
     * replaces its argument with 0 or false, so mask 5 zeroes afterLimit and disables the config.
     */
    public AdFrequencyConfig(int afterLimit, int preLimit, boolean enabled, int minInterval, int noClickMaxCount, int bookMaxCountOneDay, int maxInterval, int mask) {
        afterLimit = (mask & 1) != 0 ? 0 : afterLimit;
        preLimit = (mask & 2) != 0 ? 0 : preLimit;
        enabled = (mask & 4) != 0 ? false : enabled;
        minInterval = (mask & 8) != 0 ? 0 : minInterval;
        noClickMaxCount = (mask & 16) != 0 ? 0 : noClickMaxCount;
        bookMaxCountOneDay = (mask & 32) != 0 ? 0 : bookMaxCountOneDay;
        maxInterval = (mask & 64) != 0 ? 0 : maxInterval;
        this.afterLimit = afterLimit;
        this.preLimit = preLimit;
        this.enabled = enabled;
        this.minInterval = minInterval;
        this.noClickMaxCount = noClickMaxCount;
        this.bookMaxCountOneDay = bookMaxCountOneDay;
        this.maxInterval = maxInterval;
    }

    public final int getAfterLimit() {
        return this.afterLimit;
    }

    public final int getBookMaxCountOneDay() {
        return this.bookMaxCountOneDay;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final int getMaxInterval() {
        return this.maxInterval;
    }

    public final int getMinInterval() {
        return this.minInterval;
    }

    public final int getNoClickMaxCount() {
        return this.noClickMaxCount;
    }

    public final int getPreLimit() {
        return this.preLimit;
    }
}
