// Stand-in for com.bytedance.sdk.bridge.js.auth.JSPrivilegeAuthFilter (the JS bridge SDK's filter that
// checks a call against the privilege service), written from its caller: one shared instance.
package com.bytedance.sdk.bridge.js.auth;

public final class JSPrivilegeAuthFilter {
    private static final JSPrivilegeAuthFilter INSTANCE = new JSPrivilegeAuthFilter();

    private JSPrivilegeAuthFilter() {
    }

    public static JSPrivilegeAuthFilter inst() {
        return INSTANCE;
    }
}
