// Stands in for the AppsFlyer SDK's deep link callback (com.appsflyer.deeplink).
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
