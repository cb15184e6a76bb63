/*
 * Factory given to the lazy holder in ModuleLoadListener. Each invoke builds a new
 * ModuleLoadListener, which registers itself on construction.
 */
package app.startup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda<ModuleLoadListener> implements Function0<ModuleLoadListener> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public ModuleLoadListener invoke() {
        return new ModuleLoadListener();
    }
}
