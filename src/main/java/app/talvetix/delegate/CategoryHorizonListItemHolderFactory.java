/*
 * Maps CategoryCellData to the holder built by CategoryHorizonListItemHolderCreator, so cells of
 * that class render as CategoryHorizonListItemHolder rows.
 */
package app.talvetix.delegate;

import com.fenrivel.novel.pages.talvetix.holder.category.CategoryHorizonListItemHolder;

public final class CategoryHorizonListItemHolderFactory extends HolderFactory<CategoryHorizonListItemHolder.CategoryCellData> {
    public CategoryHorizonListItemHolderFactory() {
        super(CategoryHorizonListItemHolder.CategoryCellData.class, CategoryHorizonListItemHolderCreator.instance);
    }
}
