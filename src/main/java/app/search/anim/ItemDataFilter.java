/*
 * Predicate over SearchQueryItem that returns true only for SearchDataItem instances, so a
 * SearchRecordItem gives false. It keeps no state, so one shared instance is exposed.
 */
package app.search.anim;

import app.search.model.SearchDataItem;
import app.search.model.SearchQueryItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemDataFilter extends Lambda implements Function1 {
    public static final ItemDataFilter instance = new ItemDataFilter();

    @Override
    public Object invoke(Object value) {
        SearchQueryItem it = (SearchQueryItem) value;
        Intrinsics.checkNotNullParameter(it, "data");
        return it instanceof SearchDataItem;
    }

    public ItemDataFilter() {
        super(1);
    }
}
