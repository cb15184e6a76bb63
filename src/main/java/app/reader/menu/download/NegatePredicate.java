/*
 * RxJava predicate that passes false values and drops true ones; a null value makes
 * checkNotNullParameter throw.
 */
package app.reader.menu.download;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class NegatePredicate<T> implements Predicate<Boolean> {
    public static final NegatePredicate INSTANCE = new NegatePredicate();

    @Override
    public final boolean test(Boolean value) {
        if (value != null) {
            return !value;
        }
        Intrinsics.checkNotNullParameter(value, "it");
        throw null;
    }
}
