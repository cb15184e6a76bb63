/*
 * Converts a list of ComicCatalogItem into a list of their timestamps boxed as Long, in the same
 * order; one shared instance serves all callers through INSTANCE.
 */
package app.comic.page.loader;

import app.comic.reader.ComicCatalogItem;
import app.settings.ssconfig.AppUtilsKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemIdMapper<T, R> implements Function {
    public static final ItemIdMapper INSTANCE = new ItemIdMapper<>();

    @Override
    public Object apply(Object o1) {
        List list = (List) o1;
        Intrinsics.checkNotNullParameter(list, "it");
        ArrayList longList = new ArrayList(AppUtilsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        // Each element must be a ComicCatalogItem, or the cast throws ClassCastException; an empty
        // input gives an empty list.
        while (it.hasNext()) {
            longList.add(Long.valueOf(((ComicCatalogItem) it.next()).timestamp));
        }
        return longList;
    }
}
