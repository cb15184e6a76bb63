/*
 * Wraps a server CategoryItem for the preference dialog. The id, name and starling key are copied
 * once, while selected stays mutable so it can be toggled.
 */
package app.talvetix.category.preference;

import app.player.callback.AppUtils;

import com.fenrivel.novel.rpc.model.CategoryItem;

public final class CategoryPreferItem {

    public final CategoryItem categoryItem;
    public boolean selected;
    public final long id;
    public final String name;
    public final String starlingKey;

    public CategoryPreferItem(CategoryItem categoryItem, boolean selected) {
        this.categoryItem = categoryItem;
        this.selected = selected;
        // The string id is converted with 0L passed as the fallback value.
        this.id = AppUtils.parseLongOr(categoryItem.id, 0L);
        this.name = categoryItem.name;
        this.starlingKey = categoryItem.starlingKey;
    }
}
