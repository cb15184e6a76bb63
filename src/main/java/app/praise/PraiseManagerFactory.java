/*
 * Kotlin Function0 used as the initializer of PraiseManager's lazy holder. Each invoke builds a
 * new PraiseManager, so the lazy holder is what keeps one instance.
 */
package app.praise;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PraiseManagerFactory extends Lambda<PraiseManager> implements Function0<PraiseManager> {
    public static final PraiseManagerFactory INSTANCE = new PraiseManagerFactory();

    public PraiseManagerFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final PraiseManager invoke() {
        return new PraiseManager(null);
    }
}
