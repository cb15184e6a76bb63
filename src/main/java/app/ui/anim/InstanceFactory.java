package app.ui.anim;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Builds the single CollectPreferences held by instanceLazy.
 */
public final class InstanceFactory extends Lambda implements Function0<CollectPreferences> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public CollectPreferences invoke() {
        return new CollectPreferences(null);
    }
}
