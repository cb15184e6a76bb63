/*
 * Error callback for a category book load: it removes the category from the cell's loading set so
 * a later tap can retry, then calls onCategoryLoadFailed, which acts only if that category is
 * still selected.
 */
package com.fenrivel.novel.pages.talvetix.holder.category;

import app.talvetix.cell2.TagCell;
import app.talvetix.model.CategoryDataModel;

import io.reactivex.functions.Consumer;

public final class CategoryDataLoadError<T extends TagCell> implements Consumer {
    public final CategoryDataModel categoryModel;
    public final T cell;
    public final AbsMallCategoryCardHolder<T> holder;

    public CategoryDataLoadError(T cell,CategoryDataModel categoryModel, AbsMallCategoryCardHolder<T> holder) {
        this.cell = cell;
        this.categoryModel = categoryModel;
        this.holder = holder;
    }

    @Override
    public void accept(Object error) {
        Throwable e = (Throwable) error;
        cell.loadingTags.remove(categoryModel);
        holder.onCategoryLoadFailed(categoryModel);
    }
}
