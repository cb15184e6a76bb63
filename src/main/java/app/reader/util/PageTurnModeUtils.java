package app.reader.util;

/**
 * Page turn modes fall in two groups: the paged modes, and the vertical ones (4 scroll, 5 auto
 * read). Content rects and page lists differ between the groups, not within one.
 */
public final class PageTurnModeUtils {
    private PageTurnModeUtils() {
    }

    public static boolean isFirstGroup(int pageTurnMode) {
        return !isSecondGroup(pageTurnMode);
    }

    public static boolean isSecondGroup(int pageTurnMode) {
        return pageTurnMode == 4 || pageTurnMode == 5;
    }
}
