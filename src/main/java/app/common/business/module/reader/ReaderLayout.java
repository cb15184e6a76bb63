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
}
