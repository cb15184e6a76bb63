package app.common.business.module.reader;

/**
 * The reader's colors for a theme index, as the reader module hands them out.
 */
public interface ReaderLayout {
    int getBackgroundColor(int theme);

    int getDividerColor(int theme);

    int getHighlightColor(int theme);

    int getMaskColor(int theme);

    int getTextColor(int theme);

    /* The global player's names for the same colors. */
    default int getProgressColor(int theme) {
        return getHighlightColor(theme);
    }

    default int getPlayIconColor(int theme) {
        return getHighlightColor(theme);
    }

    default int getSubColor(int theme) {
        return getDividerColor(theme);
    }

    default int getShadowColor(int theme) {
        return getMaskColor(theme);
    }

    /** The theme's accent (highlight) color, under the name the player's toggle tints by. */
    default int getThemeColor(int theme) {
        return getHighlightColor(theme);
    }
}
