/*
 * Error fallback for the recommend-info lookup: any Throwable becomes an empty map, so the stream
 * emits a value instead of failing.
 */
package continueread;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyRecommendOnError<T, R> implements Function {
    public static final EmptyRecommendOnError INSTANCE = new EmptyRecommendOnError<>();

    @Override
    public Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        kotlin.collections.MapsKt.emptyMap();
        return kotlin.collections.MapsKt.emptyMap();
    }
}
