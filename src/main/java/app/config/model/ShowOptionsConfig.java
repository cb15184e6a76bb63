/*
 * Holds three display flags for progress, time and battery, all false by default.
 */
package app.config.model;

public final class ShowOptionsConfig {
    @com.google.gson.annotations.SerializedName("show_battery")
    private final boolean showBattery;
    @com.google.gson.annotations.SerializedName("show_progress")
    private final boolean showProgress;
    @com.google.gson.annotations.SerializedName("show_time")
    private final boolean showTime;

    public ShowOptionsConfig() {
        // Mask 7 sets all three bits, and every default is false, so all three flags come out
        // false.
        this(false, false, false, 7);
    }

    public final boolean getShowBattery() {
        return this.showBattery;
    }

    public final boolean getShowProgress() {
        return this.showProgress;
    }

    public final boolean getShowTime() {
        return this.showTime;
    }

    /**
     * The argument order is progress, time and battery, matching bits 1, 2 and 4; mask 4 with all
     * arguments true gives true, true, false.
     */
    public ShowOptionsConfig(boolean showProgress, boolean showTime, boolean showBattery, int mask) {
        showProgress = (mask & 1) != 0 ? false : showProgress;
        showTime = (mask & 2) != 0 ? false : showTime;
        showBattery = (mask & 4) != 0 ? false : showBattery;
        this.showProgress = showProgress;
        this.showTime = showTime;
        this.showBattery = showBattery;
    }
}
