// Stand-in for com.bytedance.sdk.account.impl.BDAccountFrameworkManager (the account SDK's setup), written from its callers.
package com.bytedance.sdk.account.impl;

import android.util.Log;

public final class BDAccountFrameworkManager {
    private static final BDAccountFrameworkManager INSTANCE = new BDAccountFrameworkManager();

    public static BDAccountFrameworkManager instance() {
        return INSTANCE;
    }

    public void init() {
        Log.i("BDAccount", "account SDK stand-in: no account service, nobody is signed in");
    }
}
