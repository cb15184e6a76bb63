// Stand-in for com.bytedance.sdk.xbridge.registry.core.XBridge (the bridge SDK's registry of IDL bridge methods), written from its callers.
package com.bytedance.sdk.xbridge.registry.core;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class XBridge {
    private static final Map<String, Class<? extends IDLXBridgeMethod>> METHODS = new ConcurrentHashMap<>();

    private XBridge() {
    }

    /** Registers the method class under its name; a later class of the same name wins. */
    public static void registerIDLMethod(Class<? extends IDLXBridgeMethod> type) {
        try {
            METHODS.put(type.getDeclaredConstructor().newInstance().getName(), type);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w("XBridge", "cannot register " + type, e);
        }
    }
}
