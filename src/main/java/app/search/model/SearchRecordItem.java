/*
 * Wraps a stored SearchRecord as a search-list entry. It uses the record's text as the query and
 * keeps the record's position and selection state.
 */
package app.search.model;

import app.book.db.SearchRecord;

import kotlin.jvm.internal.Intrinsics;

public final class SearchRecordItem extends SearchQueryItem {
    public final int position;
    public final SearchRecord searchRecord;
    public boolean selected;

    public SearchRecordItem(SearchRecord searchRecord2, int position2, boolean selected2, int i) {
        super(searchRecord2.searchRecord);
        Intrinsics.checkNotNullParameter(searchRecord2, "searchRecord");
        Intrinsics.checkNotNullExpressionValue(searchRecord2.searchRecord, "searchRecord.searchRecord");
        // When bit value 4 is set in i, selected is forced to false. For example, i = 4 gives
        // false whatever was passed, while i = 0 keeps the argument.
        selected2 = (i & 4) != 0 ? false : selected2;
        this.searchRecord = searchRecord2;
        this.position = position2;
        this.selected = selected2;
    }
}
