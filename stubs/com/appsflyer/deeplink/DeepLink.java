// Stands in for the AppsFlyer SDK's deep link data (com.appsflyer.deeplink): named string values.
package com.appsflyer.deeplink;

import org.json.JSONObject;

public class DeepLink {
    private final JSONObject values;

    public DeepLink(JSONObject values) {
        this.values = values;
    }

    public String getStringValue(String key) {
        return values.optString(key, null);
    }

    public String getDeepLinkValue() {
        return getStringValue("deep_link_value");
    }

    public Boolean isDeferred() {
        return values.has("is_deferred") ? values.optBoolean("is_deferred") : null;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
