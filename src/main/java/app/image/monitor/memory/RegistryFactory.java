/*
 * Factory passed to the synchronized lazy in AppMemoryTrimmableRegistry. Each call builds a new
 * registry, so the lazy alone keeps the instance single.
 */
package app.image.monitor.memory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RegistryFactory extends Lambda<AppMemoryTrimmableRegistry> implements Function0<AppMemoryTrimmableRegistry> {
    public static final RegistryFactory INSTANCE = new RegistryFactory();

    public RegistryFactory() {
        super(0);
    }
    @Override
    public AppMemoryTrimmableRegistry invoke() {
        return new AppMemoryTrimmableRegistry();
    }
}
