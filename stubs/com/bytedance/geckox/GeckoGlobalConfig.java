// Stand-in for com.bytedance.geckox.GeckoGlobalConfig (the resource updater's global configuration), written from its callers.
package com.bytedance.geckox;

import android.content.Context;

public class GeckoGlobalConfig {
    private final Context context;
    private final long appId;
    private final String appVersion;
    private final String deviceId;
    private final String host;
    private final Object netWork;
    private final Object statisticMonitor;

    public GeckoGlobalConfig(Context context, long appId, String appVersion, String deviceId, String host, Object netWork, Object statisticMonitor) {
        this.context = context;
        this.appId = appId;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.host = host;
        this.netWork = netWork;
        this.statisticMonitor = statisticMonitor;
    }

    public Context getContext() {
        return context;
    }

    public long getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getHost() {
        return host;
    }

    public Object getNetWork() {
        return netWork;
    }

    public Object getStatisticMonitor() {
        return statisticMonitor;
    }
}
