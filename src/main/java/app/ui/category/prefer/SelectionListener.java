/*
 * Receives the current category selection plus a flag marking that the limit was reached.
 */
package app.ui.category.prefer;

import java.util.List;

public interface SelectionListener {
    void onSelectionChanged(List<CategoryItem2> list, boolean reachedLimit);
}
