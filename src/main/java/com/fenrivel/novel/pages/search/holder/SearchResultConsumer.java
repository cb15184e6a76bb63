/*
 * Handles a finished book load for one tag by first removing the tag from the captured data's
 * tagSet. A returned cell with a non-empty book list is cached under the tag in that data's
 * cellByTag, so selecting the tag again shows it without a new fetch. Its books then go to
 * holder.showBooks. A null cell or an empty list instead leads to showEmptyIfSelected. Both holder
 * paths do nothing unless the tag is still the selected one.
 */
package com.fenrivel.novel.pages.search.holder;

import app.talvetix.cell2.TagCell;
import app.talvetix.model.TagDataModel;

import java.util.Collection;
import java.util.Map;

import io.reactivex.functions.Consumer;

public final class SearchResultConsumer<T> implements Consumer {

    @Override
    public void accept(Object o) {
        TagCell cell = (TagCell) o;
        this.data.tagSet.remove(this.tag);
        // A null result is treated the same as an empty book list.
        if (cell != null) {
            Collection<?> bookList = cell.getBookList();
            if (bookList != null && !bookList.isEmpty()) {
                // The cell is cached in the data captured when the fetch started, which can differ
                // from the data the holder is bound to now.
                Map<TagDataModel, TagCell> cellByTag = this.data.cellByTag;
                if (cellByTag != null) {
                    cellByTag.put(this.tag, cell);
                }
                this.holder.showBooks(this.tag, cell.getBookList());
                return;
            }
        }
        this.holder.showEmptyIfSelected(this.tag);
    }

    public SearchResultConsumer(SearchCategoryHorizonListItemHolder.CategoryData2 data, TagDataModel tag, SearchCategoryHorizonListItemHolder holder) {
        this.data = data;
        this.tag = tag;
        this.holder = holder;
    }

    public final SearchCategoryHorizonListItemHolder.CategoryData2 data;
    public final TagDataModel tag;
    public final SearchCategoryHorizonListItemHolder holder;

}
