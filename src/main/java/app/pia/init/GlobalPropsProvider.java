/*
 * Resolver whose create calls PiaInitInfo.globalPropsAction each time, so each create returns the
 * host's current global props map instead of a cached one.
 */
package app.pia.init;

import app.runtime.core.function.Resolver;
import app.runtime.core.function.ResolverHelper;

public final class GlobalPropsProvider<T> implements Resolver {
    public final PiaInitInfo initInfo;

    public GlobalPropsProvider(PiaInitInfo initInfo) {
        this.initInfo = initInfo;
    }

    @Override
    public Object create() {
        return initInfo.globalPropsAction.invoke();
    }

    @Override
    public Object resolve(Object o) {
        return ResolverHelper.resolve(this, o);
    }
}
