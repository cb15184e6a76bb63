package app.page.cache;

import z.x.c.l;

/**
 * Builds the instance held lazily by CellCache.instanceHolder, one per invoke.
 */
public final class CellCacheFactory extends l implements z.x.b.a {
    public static final CellCacheFactory INSTANCE;

    @Override
    public Object invoke() {
        return new CellCache(null);
    }

    static {
        CellCacheFactory factory = new CellCacheFactory();
        INSTANCE = factory;
    }

    public CellCacheFactory() {
        super(0);
    }
}
