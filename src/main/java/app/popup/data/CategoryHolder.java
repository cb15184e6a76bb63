/*
 * Mutable holder that pairs a label string with a category data object.
 */
package app.popup.data;

import com.fenrivel.novel.rpc.model.CategoryData;

public final class CategoryHolder {
    public String label = "";
    public CategoryData category = new CategoryData();
}
