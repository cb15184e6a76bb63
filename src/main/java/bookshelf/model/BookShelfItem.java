package bookshelf.model;

/**
 * A shelf entry. Only the book reference is final; the three flags can change after construction.
 */
public class BookShelfItem {

    public final BookShelfModel book;
    public boolean isSelected;
    public boolean isEditable;
    public boolean isLocked;

    public BookShelfItem(BookShelfModel book, boolean isSelected, boolean isEditable,
            boolean isLocked, int i) {
        // Bits 4 and 8 of the mask fall back to the default value false.
        isEditable = (i & 4) != 0 ? false : isEditable;
        isLocked = (i & 8) != 0 ? false : isLocked;
        // The book may be null, as DefaultBookShelfModel passes none.
        this.book = book;
        this.isSelected = isSelected;
        this.isEditable = isEditable;
        this.isLocked = isLocked;
    }

    // The form with the lock flag left at its default, false.
    public BookShelfItem(BookShelfModel book, boolean isSelected, boolean isEditable) {
        this(book, isSelected, isEditable, false, 8);
    }
}
