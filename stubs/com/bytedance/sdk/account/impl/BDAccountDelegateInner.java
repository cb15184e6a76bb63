// Stand-in for com.bytedance.sdk.account.impl.BDAccountDelegateInner (the account SDK's internal entry), written from its callers.
package com.bytedance.sdk.account.impl;

import android.content.Context;

import com.bytedance.sdk.account.platform.api.IAccountSettingsService;

public final class BDAccountDelegateInner {
    private static final IAccountSettingsService SETTINGS = new IAccountSettingsService() {
    };

    private BDAccountDelegateInner() {
    }

    public static IAccountSettingsService getSettingsInstance(Context context) {
        return SETTINGS;
    }
}
