package lib.base.extension.common.core.util.model;

/**
 * A list item that names its own view type; a negative index leaves the choice to the adapter.
 */
public interface IndexedItem {
    int getIndex();
}
