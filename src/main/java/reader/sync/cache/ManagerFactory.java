package reader.sync.cache;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Builds the single manager for the lazy holder. Synchronized lazy mode calls it at most once.
 */
public final class ManagerFactory extends Lambda implements Function0<AudioSyncCacheManager> {
    public static final ManagerFactory INSTANCE = new ManagerFactory();

    public ManagerFactory() {
        super(0);
    }

    @Override
    public AudioSyncCacheManager invoke() {
        return new AudioSyncCacheManager(null);
    }
}
