/*
 * Function object whose invoke builds a fresh CellCache; its single INSTANCE is the factory that
 * CellCache's lazy holder calls.
 */
package app.page.cache;

import kotlin.jvm.internal.Lambda;

public final class CellCacheFactory extends Lambda implements kotlin.jvm.functions.Function0 {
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
