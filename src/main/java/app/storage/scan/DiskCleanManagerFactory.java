/*
 * Function0 that the DiskCleanManager lazy holder calls to build its single instance. Each invoke
 * creates a new manager.
 */
package app.storage.scan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
