/*
 * Logs a fixed debug message under the CategoryMoreRepository tag when caching a network response
 * succeeds. The emitted Boolean is not read.
 */
package app.talvetix.category.preference;

import io.reactivex.functions.Consumer;

import app.image.LogUtils2;

public final class CacheSuccessLogger<T> implements Consumer<Boolean> {
    public static final CacheSuccessLogger INSTANCE = new CacheSuccessLogger<>();

    @Override // io.reactivex.functions.Consumer
    public void accept(Boolean result) {
        LogUtils2.debugLogAlt("CategoryMoreRepository", "cacheNetResponse: cache success");
    }
}
