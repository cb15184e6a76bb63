/*
 * Combines a live audio result and a novel result, each a Pair, into one Pair of their second
 * values, which is the shape that CatalogFetchSuccessHandler consumes.
 */
package app.audio.livecatalog;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CatalogZipper<T1, T2, R> implements BiFunction {

    /**
     * The zipper holds no state, so one shared instance serves every zip.
     */
    public static final CatalogZipper INSTANCE = new CatalogZipper<>();

    // keeps only the catalog lists of both results
    @Override
    public Object apply(Object obj, Object obj2) {
        Pair liveAudioCatalog = (Pair) obj;
        Pair novelCatalog = (Pair) obj2;
        Intrinsics.checkNotNullParameter(liveAudioCatalog, "liveAudioCatalog");
        Intrinsics.checkNotNullParameter(novelCatalog, "novelCatalog");
        return new Pair<>(liveAudioCatalog.getSecond(), novelCatalog.getSecond());
    }
}
