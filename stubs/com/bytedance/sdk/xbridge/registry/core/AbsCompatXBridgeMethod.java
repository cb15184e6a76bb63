// Stand-in for com.bytedance.sdk.xbridge.registry.core.AbsCompatXBridgeMethod (the bridge SDK's map-in, map-out bridge method), written from its callers.
package com.bytedance.sdk.xbridge.registry.core;

public abstract class AbsCompatXBridgeMethod implements IDLXBridgeMethod {
    /** Private unless a method says otherwise. */
    @Override
    public Access getAccess() {
        return Access.PRIVATE;
    }
}
