/*
 * Success callback for a category book load: it removes the category from the cell's loading set
 * and caches the returned cell in the holder's cellMap. It shows the books only while that
 * category is still the selected tag.
 */
package com.fenrivel.novel.pages.talvetix.holder.category;

import app.book.model.ItemDataModel;
import app.talvetix.cell2.TagCell;
import app.talvetix.model.CategoryDataModel;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryDataLoadSuccess<T extends TagCell>  implements Consumer {
    public final CategoryDataModel categoryModel;
    public final T cell;

    public final AbsMallCategoryCardHolder<T> holder;

    public CategoryDataLoadSuccess(T cell, CategoryDataModel categoryModel, AbsMallCategoryCardHolder<T> holder) {
        this.cell = cell;
        this.categoryModel = categoryModel;
        this.holder = holder;
    }

    @Override
    public void accept(Object response) {
        var bookListCell = (TagCell) response;
        cell.loadingTags.remove(categoryModel);
        // A missing cell, or a null or empty book list, is handled as a failure.
        if (bookListCell == null || bookListCell.getBookList() == null || bookListCell.getBookList().isEmpty()) {
            holder.onCategoryLoadFailed(categoryModel);
        } else {
            List<ItemDataModel> tabBooks = bookListCell.getBookList();
            TagCell holderCell = holder.cellData;
            // The result is cached even if the user has moved to another tab, so a return to this
            // tab is served from cellMap without a new request.
            if (holderCell != null && holderCell.cellMap != null) {
                holderCell.cellMap.put(categoryModel, bookListCell);
            }
            TagCell currentCell = holder.cellData;
            if (!Intrinsics.areEqual(currentCell != null ? currentCell.selectedTag : null, categoryModel)) {
                // 已经选择了另一个了, 不做更新
                return;
            }
            holder.onCategoryBookListLoaded(categoryModel, tabBooks);
        }
    }
}
