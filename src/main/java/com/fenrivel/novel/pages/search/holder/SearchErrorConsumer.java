/*
 * Handles a failed book load for one tag. It removes the tag from the captured data's tagSet and
 * asks the holder for the empty state, which the holder shows only if that tag is still selected.
 */
package com.fenrivel.novel.pages.search.holder;

import app.talvetix.model.TagDataModel;

import io.reactivex.functions.Consumer;

public final class SearchErrorConsumer<T> implements Consumer {

    @Override
    public void accept(Object o) {
        final Throwable throwable = (Throwable) o;
        this.data.tagSet.remove(this.tag);
        this.holder.showEmptyIfSelected(this.tag);
    }

    public SearchErrorConsumer(SearchCategoryHorizonListItemHolder.CategoryData2 data, TagDataModel tag, SearchCategoryHorizonListItemHolder holder) {
        this.data = data;
        this.tag = tag;
        this.holder = holder;
    }

    public final SearchCategoryHorizonListItemHolder.CategoryData2 data;
    public final TagDataModel tag;
    public final SearchCategoryHorizonListItemHolder holder;

}
