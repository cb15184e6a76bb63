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

    private final int value;
    TabType(int value) {
        this.value = value;
    }
    public final int getValue() {
        return value;
    }
}
