package reader.core.app.support;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * lib.shared.app.util.LazyHelper under the package the category preference manager imports it
 * from.
 */
public final class LazyHelper {
    private LazyHelper() {
    }

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return lib.shared.app.util.LazyHelper.lazy(mode, initializer);
    }
}
