package app.talvetix.discover;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Zero-argument factory that the lazy delegate calls once to build the shared cache.
 */
public final class TalveTixHolderCacheFactory extends Lambda implements Function0<TalveTixHolderCache> {
    public static final TalveTixHolderCacheFactory INSTANCE = new TalveTixHolderCacheFactory();

    public TalveTixHolderCacheFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public TalveTixHolderCache invoke() {
        return new TalveTixHolderCache(null);
    }
}
