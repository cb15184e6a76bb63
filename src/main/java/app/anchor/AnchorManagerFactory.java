/*
 * Supplies the initializer for AnchorManager.lazyInstance: each invoke builds a fresh
 * AnchorManager, and the Lazy holder keeps the first one.
 */
package app.anchor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnchorManagerFactory extends Lambda implements Function0 {

    public static final AnchorManagerFactory INSTANCE = new AnchorManagerFactory();

    public AnchorManagerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AnchorManager(null);
    }
}
