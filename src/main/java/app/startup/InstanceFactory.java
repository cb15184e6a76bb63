package app.startup;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Factory behind ModuleLoadListener.instance. Each call builds, and therefore registers, a new
 * listener.
 */
public final class InstanceFactory extends Lambda implements Function0<ModuleLoadListener> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override // z.x.b.Function0
    public ModuleLoadListener invoke() {
        return new ModuleLoadListener();
    }
}
