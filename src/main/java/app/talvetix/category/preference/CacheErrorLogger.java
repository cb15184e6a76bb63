/*
 * Logs a fixed cache-failure message under the CategoryMoreRepository tag. The throwable it
 * receives is not logged.
 */
package app.talvetix.category.preference;

import io.reactivex.functions.Consumer;

import app.image.LogUtils2;

public final class CacheErrorLogger<T> implements Consumer<Throwable> {
    public static final CacheErrorLogger INSTANCE = new CacheErrorLogger<>();

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable error) {
        LogUtils2.errorLogAlt("CategoryMoreRepository", "cacheNetResponse: cache error");
    }
}
