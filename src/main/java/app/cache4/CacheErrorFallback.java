package app.cache4;

import app.cache4.entry.CacheQuery;
import app.cache4.entry.CacheResult;
import app.image.LogUtils2;
import io.reactivex.functions.Function;

/**
 * A failed cache read counts as nothing stored: the error is logged and an empty result given.
 */
public final class CacheErrorFallback implements Function<Throwable, CacheResult> {
    private final CacheQuery<?> query;

    public CacheErrorFallback(CacheQuery<?> query) {
        this.query = query;
    }

    @Override
    public CacheResult apply(Throwable throwable) {
        LogUtils2.errorLogAlt("CacheStorage", "read " + query.getCacheKey() + " of " + query.key + " failed: " + throwable);
        return new CacheResult(null);
    }
}
