/*
 * Chooses where a book's catalog comes from each time call runs. It uses the download service's
 * cached list when that list holds at least one entry, and loadCatalogRx otherwise. The result
 * comes back as a Single rather than as the list, so the cache lookup happens when call runs, not
 * at construction.
 */
package app.reader.download;

import java.util.Collection;
import java.util.concurrent.Callable;
import io.reactivex.Single;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

// 优先读取目录缓存，缓存为空时重新请求目录
public final class CatalogFetchCallable<V> implements Callable {
    public final ChapterRepository repository;
    public final String bookId;
    public final BooleanRef fetchedFlag;

    public CatalogFetchCallable(ChapterRepository repository, String bookId, BooleanRef fetchedFlag) {
        this.repository = repository;
        this.bookId = bookId;
        this.fetchedFlag = fetchedFlag;
    }

    @Override
    public Object call() {
        Collection cacheList = this.repository.downloader.getDownloadService().loadCatalog(this.bookId);
        Single result;
        // A null cache and an empty cache both fall through to loadCatalogRx, and fetchedFlag then
        // keeps whatever value the caller set.
        if (cacheList != null && !cacheList.isEmpty()) {
            // 命中缓存时无需再次写入缓存
            this.fetchedFlag.element = false;
            result = Single.just(cacheList);
            Intrinsics.checkNotNullExpressionValue(result, "{\n                    is\u2026ogList)\n                }");
        } else {
            result = this.repository.downloader.getDownloadService().loadCatalogRx(this.bookId);
        }

        return result;
    }
}
