package app.progress2;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Builds the repository for instanceLazy; each call creates a new instance.
 */
public final class ProgressManagerFactory extends Lambda implements Function0 {
    public static final ProgressManagerFactory INSTANCE = new ProgressManagerFactory();

    public ProgressManagerFactory() {
        super(0);
    }

    @Override // z.x.b.Function0
    public final Object invoke() {
        return new ReadProgressRepository(null);
    }
}
