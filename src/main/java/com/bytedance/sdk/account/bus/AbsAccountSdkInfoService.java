/*
 * Gives fixed defaults for every IAccountSdkInfoService method: an empty Bundle, version code 0,
 * an empty version name, and false for any target version.
 */
package com.bytedance.sdk.account.bus;

import android.os.Bundle;

public class AbsAccountSdkInfoService implements IAccountSdkInfoService {
    @Override
    public Bundle getInfo() {
        return new Bundle();
    }

    @Override
    public int getVersionCode() {
        return 0;
    }

    @Override
    public String getVersionName() {
        return "";
    }

    @Override
    public boolean isLargeThanTargetVersion(String targetVersion) {
        return false;
    }
}
