package talvetix.page.cache;

import x.a.f0.Function;
import z.s.EmptyList;
import z.x.c.Intrinsics;

public final class EmptyListOnError<T, R> implements Function {
    public static final EmptyListOnError instance = new EmptyListOnError();

    /**
     * Maps any Throwable to an empty list, so a failed read looks the same as no data.
     */
    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.g(th, "it");
        return EmptyList.INSTANCE;
    }
}
