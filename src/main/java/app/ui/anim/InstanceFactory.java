/*
 * Supplies the lazy CollectPreferences singleton; invoke builds a new instance through the marker
 * constructor, which delegates to the no-argument one.
 */
package app.ui.anim;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda<CollectPreferences> implements Function0<CollectPreferences> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public CollectPreferences invoke() {
        return new CollectPreferences(null);
    }
}
