/*
 * Book categories with sparse integer codes (0, 1, 4, 203) and a reverse lookup.
 */
package app.book.model;

public enum BookCategory {
    NOVEL(0),
    COMIC(1),
    LIVE_AUDIO(4),
    SHORT_VIDEO(203);

    private final int value;

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any unlisted code, such as 2, so callers must check the result; a new
     * constant needs its own case here.
     */
    public static BookCategory findByValue(int value) {
        switch(value) {
            case 0:
                return NOVEL;
            case 1:
                return COMIC;
            case 4:
                return LIVE_AUDIO;
            case 203:
                return SHORT_VIDEO;
            default:
                return null;
        }
    }

    private BookCategory(int value) {
        this.value = value;
    }
}
