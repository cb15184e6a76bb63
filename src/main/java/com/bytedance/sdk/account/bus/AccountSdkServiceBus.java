/*
 * Keeps one static registry from string keys to IAccountSdkInfoService instances, reached through
 * the INSTANCE singleton; services are registered by key and later looked up by it.
 */
package com.bytedance.sdk.account.bus;

import java.util.HashMap;

public final class AccountSdkServiceBus {

    
    public static final AccountSdkServiceBus INSTANCE = new AccountSdkServiceBus();

    
    public static final String KEY_ACCOUNT_SDK_CORE = "account-sdk-core";

    
    private static final HashMap<String, IAccountSdkInfoService> infoService = new HashMap<>();

    private AccountSdkServiceBus() {
    }

    public final IAccountSdkInfoService getInfoService(String key) {
        // Returns null when nothing is registered under the key.
        return infoService.get(key);
    }

    public final void registerInfoService(String key, IAccountSdkInfoService service) {
        // Empty keys are ignored, a null key throws NullPointerException here, and a repeated key
        // replaces the earlier service.
        if (key.length() == 0) {
            return;
        }
        infoService.put(key, service);
    }
}
