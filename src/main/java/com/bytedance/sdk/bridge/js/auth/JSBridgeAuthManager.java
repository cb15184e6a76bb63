/*
 * Process-wide holder for the JS bridge privilege service that can be replaced through the setter
 * at any time. clearConfig removes the cached JSBridgeConfigTask entry for a url and rejects a
 * null url with an exception.
 */
package com.bytedance.sdk.bridge.js.auth;

import kotlin.jvm.internal.Intrinsics;

public final class JSBridgeAuthManager {

    public static final JSBridgeAuthManager INSTANCE;

    private static JSBridgePrivilegeService privilegeService;

    static {
        INSTANCE = new JSBridgeAuthManager();
        privilegeService = new JSBridgePrivilegeService();
    }

    private JSBridgeAuthManager() {
    }

    public final JSBridgePrivilegeService getPrivilegeService() {
        return privilegeService;
    }

    public final void setPrivilegeService(final JSBridgePrivilegeService privilegeService) {
        JSBridgeAuthManager.privilegeService = privilegeService;
    }

    public final void clearConfig(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        JSBridgeConfigTask.configItems.remove(url);
    }

}
