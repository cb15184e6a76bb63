package app.media.preview.adapter;

/**
 * An item that can report whether it is checked.
 */
public interface SelectableItem {
    /**
     * Checks if the item is currently checked.
     *
     * @return {@code true} if the item is checked, {@code false} otherwise.
     */
    boolean isChecked();
}
