/*
 * Builds a fresh, empty RuleValueCache for RuleValueCache's lazy holder; in SYNCHRONIZED mode it
 * runs at most once successfully.
 */
package app.category.ui.model;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RuleValueCacheInitializer extends Lambda implements Function0 {
    public static final RuleValueCacheInitializer INSTANCE = new RuleValueCacheInitializer();

    public RuleValueCacheInitializer() {
        super(0);
    }

    @Override
    public RuleValueCache invoke() {
        RuleValueCache it = new RuleValueCache();
        return it;
    }
}
