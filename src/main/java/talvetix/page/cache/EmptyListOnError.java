/*
 * Rx error fallback that ignores the throwable and returns Kotlin's shared empty list, so a
 * missing cache counts as having no earlier cells.
 */
package talvetix.page.cache;

import io.reactivex.functions.Function;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyListOnError<T, R> implements Function {
    public static final EmptyListOnError instance = new EmptyListOnError();

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        return EmptyList.INSTANCE;
    }
}
