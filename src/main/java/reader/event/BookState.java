/*
 * Event pairing a book id with a selected flag, which can be read through isSelected or the public
 * field.
 */
package reader.event;

public final class BookState {
    public final String bookId;
    public final boolean selected;

    public BookState(String bookId, boolean selected) {
        this.bookId = bookId;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
