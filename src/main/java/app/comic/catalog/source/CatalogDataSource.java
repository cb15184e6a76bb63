/*
 * Loads a comic's chapter catalog, keyed by chapter id, from three layers: a memory copy in the
 * catalogs field, a per-book disk cache, and the directory-info RPC. The network path builds the
 * request, checks each response with ResponseChecker, maps it through BookInfoCacheMapper and
 * wraps the map with CatalogResultMapper. Saving to disk and loading from disk both store the map
 * in catalogs, which MemoryCatalogSource reads. The memory layer can therefore yield data only
 * after one of those two has run.
 */
package app.comic.catalog.source;

import app.comic.catalog.response.ResponseChecker;
import app.comic.page.loader.BookInfoCacheMapper;
import app.config4.ReadingConstConfig;
import app.datasource.DataSourceLoader;
import app.datasource.DataSourceResult;
import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.settings.ssconfig.SsConfigManager;

import com.belnevio.comic.lib.model.ComicCatalog;
import com.fenrivel.novel.rpc.model.GetDirectoryInfoRequest;
import com.fenrivel.novel.ssconfig.settings.IReadingConstConfig;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogDataSource extends ComicDataSourceLoader<String, LinkedHashMap<String, ComicCatalog>> {
    /**
     * Shared with MemoryCatalogSource, which emits nothing while this is null or empty. It is
     * written by saveToDiskCache and onDiskLoaded, never by onMemoryLoaded.
     */
    public LinkedHashMap<String, ComicCatalog> catalogs;

    @Override
    public Observable<DataSourceResult<LinkedHashMap<String, ComicCatalog>>> fetchFromNetwork(String str) {
        Intrinsics.checkNotNullParameter(str, "requestArgs");
        Intrinsics.checkNotNullParameter(str, "bookId");
        Intrinsics.checkNotNullParameter(str, "bookId");
        GetDirectoryInfoRequest request = new GetDirectoryInfoRequest();
        request.bookId = str;
        request.needItemInfo = true;
        request.needUserReadItemIdList = true;
        // Single.fromObservable fails with NoSuchElementException if the RPC stream completes
        // empty. ResponseChecker runs on each response before that, so a throwing check fails the
        // Single before the mapper is reached.
        Single single = Single.fromObservable(AppUtils.getRpcService().getDirectoryInfo(request).doOnNext(ResponseChecker.INSTANCE));
        Intrinsics.checkNotNullExpressionValue(single, "fromObservable(observable)");
        Single catalogSingle = single.map(new BookInfoCacheMapper<>(str));
        Intrinsics.checkNotNullExpressionValue(catalogSingle, "bookId: String, limit: I\u2026   catalogs\n            }");
        // Network results are wrapped with false, while the disk and memory sources wrap theirs
        // with true.
        Observable observable = catalogSingle.toObservable().map(CatalogResultMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "CatalogDataHelper\n      \u2026SourceResult(it, false) }");
        return observable;
    }

    @Override
    public void saveToDiskCache(DataSourceResult<LinkedHashMap<String, ComicCatalog>> dataSourceResult, String str) {
        Intrinsics.checkNotNullParameter(dataSourceResult, "result");
        Intrinsics.checkNotNullParameter(str, "requestArgs");
        // Keeps the fresh map for the memory layer before it is written to disk.
        this.catalogs = dataSourceResult.data;
        LogUtils2.i("ComicCatalogDataSource", "[getNetworkDataSuccess]cache catalog size = " + dataSourceResult.data.size());
        // Only the values are cached, in map order. DiskCatalogSource rebuilds the id keys from
        // each entry's getChapterId().
        List list = AppUtils.copyToList(dataSourceResult.data.values());
        Intrinsics.checkNotNullExpressionValue(list, "toList(result.data.values)");
        Intrinsics.checkNotNullParameter(str, "bookId");
        Intrinsics.checkNotNullParameter(list, "list");
        // A missing settings object falls back to DEFAULT_VALUE, so the expiry handed to
        // writeCache always comes from some config.
        ReadingConstConfig config = (ReadingConstConfig) SsConfigManager.getSettings(IReadingConstConfig.class);
        if (config == null) {
            config = ReadingConstConfig.DEFAULT_VALUE;
            Intrinsics.checkNotNullExpressionValue(config, "DEFAULT_VALUE");
        }
        int expireTime = config.getCatalogCacheExpireTime();
        // The "0" scope, the bookId and this key must match the readCache call in
        // DiskCatalogSource, or the disk layer finds nothing.
        AppUtils.writeCache("0", str, "comic_chapter_id_list_" + str, (Serializable) list, expireTime);
    }

    @Override
    public void onDiskLoaded(DataSourceResult<LinkedHashMap<String, ComicCatalog>> dataSourceResult, String str) {
        Intrinsics.checkNotNullParameter(dataSourceResult, "result");
        Intrinsics.checkNotNullParameter(str, "requestArgs");
        // Disk hits are also kept in memory so a later memCache subscription can serve them.
        this.catalogs = dataSourceResult.data;
    }

    /**
     * Nothing is stored here: this data already came from catalogs.
     */
    @Override
    public void onMemoryLoaded(DataSourceResult<LinkedHashMap<String, ComicCatalog>> dataSourceResult, String str) {
        Intrinsics.checkNotNullParameter(dataSourceResult, "result");
        Intrinsics.checkNotNullParameter(str, "requestArgs");
    }

    //磁盘读取
    @Override
    public Observable<DataSourceResult<LinkedHashMap<String, ComicCatalog>>> diskCache(String str) {
        Intrinsics.checkNotNullParameter(str, "requestArgs");
        // Each subscription runs DiskCatalogSource afresh and reads whatever the cache holds at
        // that moment.
        Observable observable = Observable.create(new DiskCatalogSource<>(str));
        Intrinsics.checkNotNullExpressionValue(observable, "requestArgs: String): Ob\u2026er.onComplete()\n        }");
        return observable;
    }

    @Override
    public Observable<DataSourceResult<LinkedHashMap<String, ComicCatalog>>> memCache(String str) {
        Intrinsics.checkNotNullParameter(str, "requestArgs");
        // The source holds this object rather than the map, so it reads catalogs as it stands when
        // subscribed.
        Observable observable = Observable.create(new MemoryCatalogSource<>(this));
        Intrinsics.checkNotNullExpressionValue(observable, "override fun memCache(re\u2026omplete()\n        }\n    }");
        return observable;
    }
}
