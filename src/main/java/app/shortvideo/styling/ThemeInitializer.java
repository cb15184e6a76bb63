package app.shortvideo.styling;

import lorderex.delegate.service.SeriesPlayerDelegate;

public final class ThemeInitializer {
    /**
     * Fetched eagerly at class load, unlike ColorStyleHelper's lazy copy from the same source.
     */
    public static final VideoViewStyler styler = SeriesPlayerDelegate.INSTANCE.getQualityInfo();

    static {
        styler.getAccentColor();
        styler.getDefaultColor();
    }

    public static boolean isNightMode() {
        return styler.isDarkMode();
    }

    public static final ThemeInitializer INSTANCE = new ThemeInitializer();

    /** The dark mask (mask_dark) over the series pages shows in night mode. */
    public boolean isMaskEnabled() {
        return isNightMode();
    }
}
