package app.tab2;

/**
 * UNKNOW is 0 and real tabs start at 1. Use getValue(), not ordinal().
 */
public enum TabType {
    UNKNOW(0),
    BOOK_SHELF(1),
    BOOK_HISTORY(2),
    MINE(3),
    ;

    /** The shelf and history tabs under the short names the library header uses. */
    public static final TabType SHELF = BOOK_SHELF;
    public static final TabType HISTORY = BOOK_HISTORY;

    private final int value;
    TabType(int value) {
        this.value = value;
    }
    public final int getValue() {
        return value;
    }
}
