// Stand-in for com.bytedance.sdk.account.impl.BDAccountCoreApiImpl (the account SDK's core API (sign-out)), written from its callers.
package com.bytedance.sdk.account.impl;

import com.bytedance.sdk.account.api.IBDAccountAPIV3;

public final class BDAccountCoreApiImpl {
    private BDAccountCoreApiImpl() {
    }

    public static IBDAccountAPIV3 instance() {
        return BDAccountAPIV3Impl.instance();
    }
}
