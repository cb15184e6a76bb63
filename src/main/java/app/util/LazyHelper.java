/*
 * Builds Kotlin Lazy values whose thread-safety mode the caller chooses; initializer runs on the
 * first read of value.
 */
package app.util;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Lazy values made with Kotlin's lazy.
 */
public class LazyHelper {

    public static <T> Lazy<T> lazyWithMode(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}
