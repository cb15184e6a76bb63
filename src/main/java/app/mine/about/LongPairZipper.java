/*
 * Combines two Long results into a two-element array in argument order, the shape
 * FreeUpSpaceSizeConsumer reads; a null argument fails the Kotlin null check and throws.
 */
package app.mine.about;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

public final class LongPairZipper<T1, T2, R> implements BiFunction {

    public static final LongPairZipper instance = new LongPairZipper();

    @Override
    public final Object apply(Object first, Object second) {
        Long firstSize = (Long) first;
        Long secondSize = (Long) second;
        Intrinsics.checkNotNullParameter(firstSize, "t1");
        Intrinsics.checkNotNullParameter(secondSize, "t2");
        return new Long[]{firstSize, secondSize};
    }
}
