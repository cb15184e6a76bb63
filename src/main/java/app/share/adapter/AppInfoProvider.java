/*
 * Supplies the share library with app-level values: a token config with the token feature switched
 * off, scheme opening through the app navigator, a fixed app id and the server-assigned device id
 * from AppLog. Each method builds its answer on every call and keeps no state of its own.
 */
package app.share.adapter;

import android.content.Context;

import app.lifecycle2.AppInfo;
import app.navigation.AppNavigator;

import app.share.api.ShareActionHandler;

import com.ss.android.common.applog.AppLog;
import com.fenrivel.baselib.base.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppInfoProvider implements ShareActionHandler {
    @Override
    public JSONObject getTokenConfig() {
        JSONObject object = new JSONObject();
        try {
            object.put("enable_token", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public void openScheme(Context context, String s) {
        // A null scheme does nothing. Any other string is handed to the navigator together with
        // the fixed trailing arguments as written.
        if (s != null) {
            AppNavigator.openUrlWithDefaults(AppNavigator.INSTANCE, context, s, null, null, false, 28);
        }
    }

    @Override
    public String getAppId() {
        AppInfo.getInstance(BaseApplication.getAppContext());
        // The id is a constant, so every call returns the same string.
        return String.valueOf(8481);
    }

    @Override
    public String getDeviceId() {
        AppInfo.getInstance(BaseApplication.getAppContext());
        String deviceId = AppLog.getServerDeviceId();
        return deviceId;
    }
}
