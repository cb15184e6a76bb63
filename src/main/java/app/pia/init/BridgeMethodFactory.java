/*
 * Resolver that returns a new BridgeMethodAdapter around the same BridgeInfo on each create call,
 * and passes resolve on to ResolverHelper with itself as the resolver.
 */
package app.pia.init;

import com.bytedance.sdk.bridge.model.BridgeInfo;

import app.runtime.core.function.Resolver;
import app.runtime.core.function.ResolverHelper;

public final class BridgeMethodFactory<T> implements Resolver {

    public final BridgeInfo bridgeInfo;

    public BridgeMethodFactory(BridgeInfo bridgeInfo) {
        this.bridgeInfo = bridgeInfo;
    }

    @Override
    public Object create() {
        return new BridgeMethodAdapter(this.bridgeInfo);
    }

    @Override
    public Object resolve(Object o) {
        return ResolverHelper.resolve(this, o);
    }
}
