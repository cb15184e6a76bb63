package app.mine.about;

import x.a.f0.BiFunction;

import z.x.c.Intrinsics;

public final class LongPairZipper<T1, T2, R> implements BiFunction {

    public static final LongPairZipper instance = new LongPairZipper();

    @Override
    public final Object apply(Object first, Object second) {
        Long firstSize = (Long) first;
        Long secondSize = (Long) second;
        Intrinsics.g(firstSize, "t1");
        Intrinsics.g(secondSize, "t2");
        // Order matters here. FreeUpSpaceSizeConsumer reads index 0 as the cache size and index 1
        // as the downloaded size.
        return new Long[]{firstSize, secondSize};
    }
}
