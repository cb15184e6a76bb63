/*
 * Declares the push core's public operations on top of the inherited account-call methods. Events
 * can be reported in three shapes: a name with a Bundle, a categorised call with two long values
 * and a JSON extra, and a name with JSON parameters. The interface holds no state and sets no call
 * order.
 */
package app.push.core.api;

import android.content.Context;
import android.os.Bundle;

import app.push.core.CoreMarkerOne;

import app.push.account.AccountCallHelper;

import java.util.Map;

import org.json.JSONObject;

/**
 * Public API surface for the push core module.
 */
public interface PushApi extends AccountCallHelper {
    void trackEvent(String eventName, Bundle eventParams);
    String getToken();
    boolean isEnabled();

    void onEvent(Context context, String category, String tag, String label,
                 long value, long extraValue, JSONObject extra);

    void onEventV3(String eventName, JSONObject params);

    boolean isReady();

    String getAppId();
    Map<String, String> getExtras();

    CoreMarkerOne getCoreSettings();
}
