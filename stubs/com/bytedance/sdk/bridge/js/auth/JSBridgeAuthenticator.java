// Stand-in for com.bytedance.sdk.bridge.js.auth.JSBridgeAuthenticator (the JS bridge SDK's chain of
// auth filters), written from its caller: one shared instance that keeps the filters added to it.
package com.bytedance.sdk.bridge.js.auth;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JSBridgeAuthenticator {
    private static final JSBridgeAuthenticator INSTANCE = new JSBridgeAuthenticator();

    private final List<Object> filters = new CopyOnWriteArrayList<>();

    private JSBridgeAuthenticator() {
    }

    public static JSBridgeAuthenticator inst() {
        return INSTANCE;
    }

    public JSBridgeAuthenticator add(Object filter) {
        if (filter != null && !filters.contains(filter)) {
            filters.add(filter);
        }
        return this;
    }
}
