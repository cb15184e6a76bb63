// Stand-in for com.bytedance.sdk.bridge.js.auth.JSBridgePrivilegeService (the JS bridge SDK's page privilege check), written from its callers.
package com.bytedance.sdk.bridge.js.auth;

/**
 * Decides whether a page may call protected bridge methods. The base trusts no page; the app's
 * checker overrides checkSafeList with its own host lists.
 */
public class JSBridgePrivilegeService {
    public boolean checkSafeList(String url) {
        return false;
    }
}
