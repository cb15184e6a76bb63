/*
 * Supplies a new, empty, insertion-ordered LinkedHashMap on each invoke; ColdStartNetInterceptor
 * uses it lazily for its per-path request counts.
 */
package app.net.session;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkedHashMapFactory extends Lambda implements Function0 {
    public static final LinkedHashMapFactory INSTANCE = new LinkedHashMapFactory();

    public LinkedHashMapFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new LinkedHashMap<>();
    }
}
