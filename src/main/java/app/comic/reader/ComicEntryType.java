/*
 * Lists the ways a comic reading session can be entered, and each one carries a lowercase string
 * that getValue returns.
 */
package app.comic.reader;

/**
 * 漫画阅读进入类型
 */
public enum ComicEntryType {
    TYPE_HISTORY("history"),
    TYPE_CONTINUE("continue"),
    TYPE_OPEN_COMIC("open_comic"),
    TYPE_DETAIL("detail"),
    TYPE_SCROLL("scroll");

    private final String value;

    private ComicEntryType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
