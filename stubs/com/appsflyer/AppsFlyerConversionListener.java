// Stands in for the AppsFlyer attribution SDK's conversion callback (com.appsflyer); the app's
// stand-in AppsFlyerLib attributes nothing, so nothing calls it here.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String error);
}
