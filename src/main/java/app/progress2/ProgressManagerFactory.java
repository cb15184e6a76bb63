/*
 * Zero-argument Kotlin function that builds a new ReadProgressRepository on each invoke; the
 * repository's synchronized lazy singleton runs it once.
 */
package app.progress2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressManagerFactory extends Lambda implements Function0 {
    public static final ProgressManagerFactory INSTANCE = new ProgressManagerFactory();

    public ProgressManagerFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ReadProgressRepository(null);
    }
}
