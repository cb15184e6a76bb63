package app.search.model;

import app.book.model.ItemDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class SearchDataItem extends SearchQueryItem {
    public final ItemDataModel itemData;
    /** Set once the item's exposure is reported, so a rebind does not report it again. */
    public boolean reported;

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
