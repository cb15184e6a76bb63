/*
 * Book file formats with integer codes: 0 for normal, 1 for EPUB.
 */
package app.book.model;

public enum BookFormat {
    NORMAL(0),
    EPUB(1);

    private final int value;

    public int getValue() {
        return value;
    }

    private BookFormat(int value) {
        this.value = value;
    }
}
