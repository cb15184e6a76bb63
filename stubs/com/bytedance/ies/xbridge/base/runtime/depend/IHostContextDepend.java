package com.bytedance.ies.xbridge.base.runtime.depend;

import android.app.Application;
import android.content.Context;

import java.util.List;

/** Stands in for the bridge SDK's host context hook: what the host app tells the bridge about itself. */
public interface IHostContextDepend {
    int getAppId();

    String getAppName();

    Application getApplication();

    Context getApplicationContext();

    String getChannel();

    String getDeviceId();

    String getFullLanguage();

    String getLanguage();

    String getPPEChannel();

    String getPackageName();

    List<?> getSettings(List<?> settingKeys);

    String getUpdateVersion();

    long getVersionCode();

    String getVersionName();

    boolean isDebuggable();

    boolean isPPEEnable();

    boolean isTeenMode();

    String getBoeChannel();

    String getCurrentTelcomCarrier();

    String getSkinName();

    String getSkinType();

    boolean isBoeEnable();
}
