/*
 * Zero-argument Kotlin lambda held in INSTANCE; invoke builds a TalveTixRepository through its
 * marker constructor, passing null, and instanceLazy uses it so getInstance returns that one
 * object.
 */
package talvetix.page.cache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepositoryFactory extends Lambda implements Function0 {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    /**
     * Called once by instanceLazy in TalveTixRepository.
     */
    @Override
    public Object invoke() {
        return new TalveTixRepository(null);
    }

    public RepositoryFactory() {
        super(0);
    }
}
