/*
 * Receives the refetched catalogue on the main thread for ComicCatalogList. It passes the list to
 * the owner's callback and, when the list has items, shows it through the base panel's
 * setCatalogData and schedules the pre-draw scroll.
 */
package app.comic.reader.catalog.list;

import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogRefreshConsumer<T> implements Consumer {
    public final ComicCatalogList owner;

    public CatalogRefreshConsumer(ComicCatalogList owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        List list = (List) o;
        ComicCatalogList.CatalogCallback callback = this.owner.catalogCallback;
        if (callback != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            callback.onCatalogLoaded(list);
        }
        // For an empty or null list the callback is still told, and the list already shown is
        // kept.
        if (!(list == null || list.isEmpty())) {
            // Goes straight to the base class, so the refreshed list does not pass through
            // ComicCatalogList.setCatalogData and start another fetch.
            ComicCatalogList.callSuperSetCatalogData(this.owner, list);
            this.owner.schedulePreDrawScroll();
        }
    }
}
