// Stands in for the AppsFlyer attribution SDK (com.appsflyer): an analytics service, so it logs a
// line for each call and sends nothing; no attribution or deep link data ever comes back.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import com.appsflyer.deeplink.DeepLinkListener;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setDebugLog(boolean enabled) {
        Log.i(TAG, "setDebugLog " + enabled);
    }

    public void setMinTimeBetweenSessions(int seconds) {
        Log.i(TAG, "setMinTimeBetweenSessions " + seconds);
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        Log.i(TAG, "subscribeForDeepLink: no deep links here");
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        Log.i(TAG, "init: attribution is off here");
        return this;
    }

    public void start(Context context) {
        Log.i(TAG, "start: session not reported");
    }
}
