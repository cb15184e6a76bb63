package b.t.b.m.care;

import b.t.b.m.care.module.CareModule;

import b.t.b.m.care.module.CareModuleListener;

import java.util.Set;

/**
 * Abstract contract only; subclasses decide how setModule, reset and the listener relate.
 */
public abstract class CareController {
    public abstract Set<String> getCareFeatureNames();

    public abstract CareModuleListener getListener();

    public abstract void reset();

    /** The deferred start-up call: wires the listeners and restores the saved work, as reset does. */
    public void init() {
        reset();
    }

    public abstract void setModule(CareModule careModule);
}
