/*
 * Serves the catalog map held in CatalogDataSource.catalogs. It emits the map flagged true only
 * when it is non-null and non-empty, and completes either way.
 */
package app.comic.catalog.source;

import app.datasource.DataSourceResult;

import com.belnevio.comic.lib.model.ComicCatalog;

import java.util.LinkedHashMap;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

/**
 * 内存缓存数据源
 */
public final class MemoryCatalogSource<T> implements ObservableOnSubscribe<DataSourceResult<LinkedHashMap<String, ComicCatalog>>> {
    public final CatalogDataSource source;

    public MemoryCatalogSource(CatalogDataSource catalogDataSource) {
        this.source = catalogDataSource;
    }

    @Override
    public final void subscribe(ObservableEmitter<DataSourceResult<LinkedHashMap<String, ComicCatalog>>> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // The field is read at subscribe time, so a map stored after this check is not part of
        // this emission.
        if (!(this.source.catalogs == null || this.source.catalogs.isEmpty())) {
            LinkedHashMap<String, ComicCatalog> linkedHashMap = this.source.catalogs;
            Intrinsics.checkNotNull(linkedHashMap);
            emitter.onNext(new DataSourceResult<>(linkedHashMap, true));
        }
        emitter.onComplete();
    }
}
