package app.reader.menu.download;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes only false values; a null input never returns and ends in an exception.
 */
public final class NegatePredicate<T> implements Predicate<Boolean> {
    public static final NegatePredicate INSTANCE = new NegatePredicate();

    @Override
    public final boolean test(Boolean bool) {
        Boolean bool2 = bool;
        if (bool2 != null) {
            return !bool2;
        }
        Intrinsics.checkNotNullParameter(bool2, "it");
        throw null;
    }
}
