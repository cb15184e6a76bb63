/*
 * Implements the b.a.q0.d interface mostly with fixed values: a four-entry host array, a
 * three-entry map, constant strings, app id 0 and true from c. d and j ignore their key and
 * default and return "" and 0. The event callbacks only write logs. i alone acts on its input,
 * turning a comma-separated host list into host names for TTTokenManager.addConfigHost.
 */
package app.network2;

import android.content.Context;
import android.text.TextUtils;

import app.image.LogUtils2;

import com.ss.android.token.TTTokenManager;
import com.fenrivel.baselib.base.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies hosts, app settings and callbacks to the network library; most callbacks only log.
 */
public final class TnetDependencyProvider implements b.a.q0.d {

    @Override
    public Context getContext() {
        // The application context comes from BaseApplication, not from any caller.
        return BaseApplication.getAppContext();
    }

    @Override
    public String[] b() {
        // A new array in this fixed order on every call.
        return new String[]{
                "tnc16-useast1a.sdk-one.example",
                "tnc16-useast1a.sdk-two.example",
                "tnc16-alisg.sdk-one.example",
                "tnc16-alisg.sdk-two.example",
        };
    }

    @Override
    public Map<String, String> k() {
        // A new map per call, so a change made by one caller is not seen by the next.
        final Map<String, String> headers = new HashMap<>();
        headers.put("httpdns", "203.0.113.10");
        headers.put("netlog", "melveren-sg.sdk-two.example");
        headers.put("boe", ".boe-gateway.corp.example");
        return headers;
    }

    @Override
    public String l() {
        // Returns null, not an empty string.
        return null;
    }

    @Override
    public String m() {
        return ".sdk-three.example";
    }

    @Override
    public String e() {
        return "images.example";
    }

    @Override
    public int getAppId() {
        return 0;
    }

    @Override
    public String d(Context context, String key, String defaultValue) {
        // The key and defaultValue are only logged; the result is always "".
        final String result = "";
        LogUtils2.debugLog("getProviderString -> key = %s, defaultValue = %s", key, defaultValue);
        return result;
    }

    @Override
    public int j(Context context, String key, int defaultValue) {
        // Returns 0 whatever defaultValue is passed.
        LogUtils2.debugLog("getProviderInt -> key = %s, defaultValue = %s", key, defaultValue);
        return 0;
    }

    @Override
    public void g(String eventType, JSONObject jsonObject) {
        LogUtils2.debugLog("monitorLogSend -> logType = %s, json = %s", eventType, jsonObject);
    }

    @Override
    public void f(Context context, JSONObject jsonObject) {
        Object[] args = {jsonObject};
        LogUtils2.debugLogAlt(LogUtils2.TAG, "onAppConfigUpdated -> ext_json = %s", args);
    }

    @Override
    public void h(Context context, String eventName, String labelName, JSONObject jsonObject) {
        LogUtils2.debugLog("mobOnEvent -> eventName = %s, labelName = %s , extraJson = %s", eventName, labelName, jsonObject);
    }

    @Override
    public ArrayList<String> n() {
        // Returns null rather than an empty list.
        return null;
    }

    @Override
    public void i(String channel) {
        LogUtils2.debugLog("onShareCookieConfigUpdated -> shareCookieHosts = %s", channel);
        // Both null and empty input return without calling addConfigHost.
        if (channel == null) {
            return;
        }
        if (!TextUtils.isEmpty(channel)) {
            List<String> hosts = new ArrayList<>();
            // Splits on commas with no limit and no trimming, so " a.example" keeps its leading
            // space. For example, ".a.example,,b.example" yields a.example and b.example, because
            // the empty piece is skipped.
            List<String> split = StringsKt.split(channel, new String[]{","}, false, 0);
            if (!split.isEmpty()) {
                for (Object obj : split) {
                    if (TextUtils.isEmpty((String) obj)) {
                        continue;
                    }
                    // The length check keeps a lone "." as it is instead of turning it into an
                    // empty host.
                    if (((String) obj).length() > 1 && StringsKt.startsWith((String) obj, ".", false)) {
                        // eg: .google.com -> google.com
                        String str = ((String) obj).substring(1);
                        Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).substring(startIndex)");
                        hosts.add(str);
                    } else {
                        hosts.add((String) obj);
                    }
                }
            }
            // Called even when every piece was empty; for example, ",," passes an empty list.
            TTTokenManager.addConfigHost(hosts);
        }
    }

    @Override
    public void onColdStartFinish() {
        Object[] args = new Object[0];
        LogUtils2.infoLogAlt(LogUtils2.TAG, "MelveRenDependency -> onColdStartFinish", args);
    }

    @Override
    public boolean c() {
        // Always true.
        return true;
    }

    @Override
    public void a(Context context, Map<String, ?> eventParamMap) {
        // The map is only logged; nothing is saved.
        Object[] args = {eventParamMap};
        LogUtils2.debugLogAlt(LogUtils2.TAG, "saveMapToProvider -> map = %s", args);
    }
}
