package talvetix.page.cache;

import z.x.b.Function0;
import z.x.c.Lambda;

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
