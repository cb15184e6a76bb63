package app.novel.main.settings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy values for Java callers (the search page's decorations and footer). */
public final class Lazies {
    private Lazies() {
    }

    /** A value made by initializer on first use, once (synchronized). */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
