package app.storage.scan;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Supplies DiskCleanManager.lazyInstance. Each invoke builds a new manager.
 */
public final class DiskCleanManagerFactory extends Lambda implements Function0 {
    public static final DiskCleanManagerFactory INSTANCE = new DiskCleanManagerFactory();

    public DiskCleanManagerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DiskCleanManager();
    }
}
