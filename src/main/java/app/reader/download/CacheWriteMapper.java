/*
 * Passes a catalog list through unchanged, but first saves it for bookId through the download
 * service when flagRef is true. A null list fails the not-null check before any save happens.
 */
package app.reader.download;

import java.util.List;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

// 目录获取成功后写入缓存（仅当标记为 true 时）
public final class CacheWriteMapper<T, R> implements Function {
    public final BooleanRef flagRef;
    public final ChapterRepository repository;
    public final String bookId;

    public CacheWriteMapper(BooleanRef flagRef, ChapterRepository repository, String bookId) {
        this.flagRef = flagRef;
        this.repository = repository;
        this.bookId = bookId;
    }

    @Override
    public Object apply(Object value) {
        List it = (List) value;
        Intrinsics.checkNotNullParameter(it, "it");
        // The flag is read at apply time, so a CatalogFetchCallable holding the same BooleanRef
        // can switch the save off when it serves a cache hit.
        if (this.flagRef.element) {
            this.repository.downloader.getDownloadService().saveCatalog(this.bookId, it);
        }

        return it;
    }
}
