// Stand-in for the Pia web runtime SDK's task binding one bridge method to a page (app.runtime.bridge), written from its callers.
package app.runtime.bridge;

import app.runtime.core.bridge.BridgeMethod2;

public final class BridgeBinding implements Runnable {
    private final BridgeRegistry2 registry;
    private final BridgeMethod2<?, ?> method;

    public BridgeBinding(BridgeRegistry2 registry, BridgeMethod2<?, ?> method) {
        this.registry = registry;
        this.method = method;
    }

    @Override
    public void run() {
        registry.register(method);
    }
}
