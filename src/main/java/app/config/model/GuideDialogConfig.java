/*
 * Holds four popup limits: total reading minutes, reading minutes before the next popup, days
 * between popups and a maximum popup count. getConfig looks up the instance registered with
 * SsConfigManager under IComicCommentDialogConfig and falls back to the defaults when that lookup
 * returns null.
 */
package app.config.model;

import app.settings.ssconfig.SsConfigManager;
import com.google.gson.annotations.SerializedName;
import com.fenrivel.novel.ssconfig.settings.IComicCommentDialogConfig;

public final class GuideDialogConfig {
    @SerializedName("guide_max_popup_count")
    private final int maxPopupCount;
    @SerializedName("guide_next_popup_day_interval")
    private final int nextPopupDayInterval;
    @SerializedName("guide_next_popup_read_minutes")
    private final int nextPopupReadMinutes;
    @SerializedName("guide_total_read_minutes")
    private final int totalReadMinutes;

    /**
     * Mask 15 replaces all four zero arguments, giving 30, 7, 30 and 2.
     */
    public GuideDialogConfig() {
        this(0, 0, 0, 0, 15);
    }

    public static final GuideDialogConfig getConfig() {
        // The cast throws a ClassCastException if the settings object is another type. The null
        // fallback below matches the no-argument constructor.
        GuideDialogConfig guideDialogConfig = (GuideDialogConfig) SsConfigManager.getSettings(IComicCommentDialogConfig.class);
        if (guideDialogConfig == null) {
            guideDialogConfig = new GuideDialogConfig(0, 0, 0, 0, 15);
        }
        return guideDialogConfig;
    }

    public final int getMaxPopupCount() {
        return this.maxPopupCount;
    }

    public final int getNextPopupDayInterval() {
        return this.nextPopupDayInterval;
    }

    public final int getNextPopupReadMinutes() {
        return this.nextPopupReadMinutes;
    }

    public final int getTotalReadMinutes() {
        return this.totalReadMinutes;
    }

    /**
     * Bits follow the parameter order, which is the reverse of the field order: 1 is
     * totalReadMinutes, 2 nextPopupReadMinutes, 4 nextPopupDayInterval and 8 maxPopupCount.
     */
    public GuideDialogConfig(int totalReadMinutes, int nextPopupReadMinutes, int nextPopupDayInterval, int maxPopupCount, int mask) {
        totalReadMinutes = (mask & 1) != 0 ? 30 : totalReadMinutes;
        nextPopupReadMinutes = (mask & 2) != 0 ? 7 : nextPopupReadMinutes;
        nextPopupDayInterval = (mask & 4) != 0 ? 30 : nextPopupDayInterval;
        maxPopupCount = (mask & 8) != 0 ? 2 : maxPopupCount;
        this.totalReadMinutes = totalReadMinutes;
        this.nextPopupReadMinutes = nextPopupReadMinutes;
        this.nextPopupDayInterval = nextPopupDayInterval;
        this.maxPopupCount = maxPopupCount;
    }
}
