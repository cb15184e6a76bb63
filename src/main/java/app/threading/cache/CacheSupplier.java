/*
 * Shared Supplier that returns a new Utf8Old.Cache on each get call, so callers never share one.
 */
package app.threading.cache;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.util.function.Supplier;

public final class CacheSupplier implements Supplier {
    public static final CacheSupplier INSTANCE = new CacheSupplier();

    @Override
    public Object get() {
        int ignored = Utf8Old.a_4;
        return new Utf8Old.Cache();
    }
}
