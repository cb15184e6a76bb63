package com.bytedance.sdk.account.bus;

import android.os.Bundle;

/**
 * What an account SDK module tells about itself: its info bundle and version.
 */
public interface IAccountSdkInfoService {
    Bundle getInfo();

    int getVersionCode();

    String getVersionName();

    boolean isLargeThanTargetVersion(String targetVersion);
}
