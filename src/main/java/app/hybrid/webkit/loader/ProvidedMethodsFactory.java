/*
 * Resolver for the bridge method set: create logs the name of each method in
 * DorveZaCore.providedMethods at info level and returns that same set rather than a copy, while
 * resolve hands off to ResolverHelper with this resolver.
 */
package app.hybrid.webkit.loader;

import app.util2.AppUtils;

import app.runtime.core.bridge.BridgeMethod2;
import app.runtime.core.function.Resolver;
import app.runtime.core.function.ResolverHelper;

public final class ProvidedMethodsFactory<T> implements Resolver {
    public static final ProvidedMethodsFactory INSTANCE = new ProvidedMethodsFactory<>();

    @Override
    public Object create() {
        Iterable<BridgeMethod2<?, ?>> iterable = DorveZaCore.providedMethods;
        for (BridgeMethod2<?, ?> method : iterable) {
            DorveZaCore.log(DorveZaCore.INSTANCE, AppUtils.newBuilder("Provide method: ").append(method.name).toString(), null, 2);
        }
        return iterable;
    }

    @Override
    public Object resolve(Object obj) {
        return ResolverHelper.resolve(this, obj);
    }
}
