package app.search.model;

import app.book.model.ItemDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class SearchDataItem extends SearchQueryItem {
    public final ItemDataModel itemData;

    /**
     * The int argument is not stored; only the query and item data are kept.
     */
    public SearchDataItem(int i, String searchQuery, ItemDataModel itemDataModel) {
        super(searchQuery);
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(itemDataModel, "itemDataModel");
        this.itemData = itemDataModel;
    }
}
