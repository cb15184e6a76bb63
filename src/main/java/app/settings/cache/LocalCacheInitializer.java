/*
 * A zero-argument function whose invoke builds a new LocalCache through its marker constructor,
 * serving as the factory for LocalCache.lazyInstance.
 */
package app.settings.cache;

import kotlin.jvm.internal.Lambda;

public final class LocalCacheInitializer extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final LocalCacheInitializer INSTANCE = new LocalCacheInitializer();

    public LocalCacheInitializer() {
        super(0);
    }

    @Override
    public java.lang.Object invoke() {
        return new LocalCache(null);
    }

}
