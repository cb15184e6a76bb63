/*
 * Provides the zero-argument Kotlin function that AudioSyncCacheManager's lazy instance calls once
 * to build the singleton through its marker constructor.
 */
package reader.sync.cache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ManagerFactory extends Lambda<AudioSyncCacheManager> implements Function0<AudioSyncCacheManager> {
    public static final ManagerFactory INSTANCE = new ManagerFactory();

    public ManagerFactory() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    public AudioSyncCacheManager invoke() {
        return new AudioSyncCacheManager(null);
    }
}
