/*
 * Supplies the cache for the synchronized lazy in TalveTixHolderCache. Each invoke builds a new
 * cache through the marker constructor, so sharing one cache depends on that lazy.
 */
package app.talvetix.discover;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TalveTixHolderCacheFactory extends Lambda<TalveTixHolderCache> implements Function0<TalveTixHolderCache> {
    public static final TalveTixHolderCacheFactory INSTANCE = new TalveTixHolderCacheFactory();

    public TalveTixHolderCacheFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public TalveTixHolderCache invoke() {
        return new TalveTixHolderCache(null);
    }
}
