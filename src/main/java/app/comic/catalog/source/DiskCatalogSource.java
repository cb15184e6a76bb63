/*
 * Reads a book's cached chapter list from disk and re-keys it by chapter id, keeping the cached
 * order. It emits at most one result, flagged true, and always completes. A missing or empty cache
 * yields completion with no item.
 */
package app.comic.catalog.source;

import app.datasource.DataSourceResult;
import app.image.LogUtils2;
import app.player.callback.AppUtils;

import com.belnevio.comic.lib.model.ComicCatalog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

/**
 * 磁盘缓存数据源
 */
public final class DiskCatalogSource<T> implements ObservableOnSubscribe<DataSourceResult<LinkedHashMap<String, ComicCatalog>>> {
    public final String bookId;

    public DiskCatalogSource(String str) {
        this.bookId = str;
    }

    @Override
    public final void subscribe(ObservableEmitter<DataSourceResult<LinkedHashMap<String, ComicCatalog>>> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        String bookId = this.bookId;
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        ArrayList<ComicCatalog> arrayList = new ArrayList<>();
        // Reads the same scope and key that CatalogDataSource.saveToDiskCache writes.
        List<ComicCatalog> cachedChapterList = (List<ComicCatalog>) AppUtils.readCache("0", bookId, "comic_chapter_id_list_" + bookId);
        if (cachedChapterList != null && !cachedChapterList.isEmpty()) {
            Intrinsics.checkNotNullExpressionValue(cachedChapterList, "list");
            arrayList.addAll(cachedChapterList);
        }
        Intrinsics.checkNotNullParameter(arrayList, "list");
        LinkedHashMap<String, ComicCatalog> linkedHashMap = arrayList.isEmpty() ? new LinkedHashMap<>() : new LinkedHashMap<>(arrayList.size());
        if (!arrayList.isEmpty()) {
            for (ComicCatalog comicChapterState : arrayList) {
                // A repeated chapter id replaces the earlier value but keeps the earlier position,
                // as LinkedHashMap does on re-insertion.
                linkedHashMap.put(comicChapterState.getChapterId(), comicChapterState);
            }
        }
        // On an empty map onNext is skipped, so subscribers see only onComplete on a miss.
        if (!linkedHashMap.isEmpty()) {
            LogUtils2.i("ComicCatalogDataSource", "[diskCache]catalog size = " + linkedHashMap.size());
            emitter.onNext(new DataSourceResult<>(linkedHashMap, true));
        }
        emitter.onComplete();
    }
}
