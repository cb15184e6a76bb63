/*
 * Placeholder shelf item with no book; only the selection flag varies, and editable and locked
 * stay false.
 */
package bookshelf.model;

public final class DefaultBookShelfModel extends BookShelfItem {

    public DefaultBookShelfModel(boolean isSelected) {
        super(null, isSelected, false, false, 12);
    }
}
