/*
 * Base search-list entry holding the non-null query text and a selection flag, extended by data
 * items and history record items.
 */
package app.search.model;

import app.book.model.SerializableBase;

import kotlin.jvm.internal.Intrinsics;

public class SearchQueryItem extends SerializableBase {
    public final String queryString;
    public boolean selectedFlag;

    public SearchQueryItem(String queryString) {
        super();
        Intrinsics.checkNotNullParameter(queryString, "queryString");
        this.queryString = queryString;
    }
}
