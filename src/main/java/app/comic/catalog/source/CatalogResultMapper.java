/*
 * Wraps a catalog map from the network path into a DataSourceResult flagged false.
 * CatalogDataSource.fetchFromNetwork applies the shared stateless INSTANCE, and a null map fails
 * the not-null check.
 */
package app.comic.catalog.source;

import app.datasource.DataSourceResult;

import com.belnevio.comic.lib.model.ComicCatalog;

import java.util.LinkedHashMap;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogResultMapper<T, R> implements Function<LinkedHashMap<String, ComicCatalog>, DataSourceResult<LinkedHashMap<String, ComicCatalog>>> {
    public static final CatalogResultMapper INSTANCE = new CatalogResultMapper<>();

    @Override
    public final DataSourceResult<LinkedHashMap<String, ComicCatalog>> apply(LinkedHashMap<String, ComicCatalog> linkedHashMap) {
        Intrinsics.checkNotNullParameter(linkedHashMap, "it");
        return new DataSourceResult<>(linkedHashMap, false);
    }
}
