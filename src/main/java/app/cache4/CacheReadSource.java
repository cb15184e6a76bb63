package app.cache4;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import app.cache4.entry.CacheQuery;
import app.cache4.entry.CacheResult;
import app.player.callback.AppUtils;

/**
 * Reads what CacheStorage saved for a query, as the type the query's class names (for example
 * AudioConfig for a CacheQuery&lt;AudioConfig&gt;). Nothing stored gives a result with a null value.
 */
public final class CacheReadSource implements Callable<CacheResult> {
    private final CacheQuery<?> query;

    public CacheReadSource(CacheQuery<?> query) {
        this.query = query;
    }

    @Override
    public CacheResult call() {
        Type type = Object.class;
        Type superType = query.getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            type = ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        Object value = AppUtils.readJsonFromCache(CacheStorage.SCOPE, query.key, query.getCacheKey(), type);
        return new CacheResult(value);
    }
}
