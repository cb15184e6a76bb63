/*
 * Declares the callbacks the host app supplies to the network layer: context, IDs, version, config
 * lookups, host lists, headers and several reporting hooks.
 */
package app.melveren;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Host-app hooks read through TTNetInit.getMelveRenDepend(). MelveRenGate calls isLogEnabled and
 * getContext, so both must answer before the gate is checked.
 */
public interface MelveRenDepend {

    void reportJson(String s, JSONObject extra);

    Context getContext();

    boolean isLogEnabled();

    int getAppId();

    String getDeviceId();

    void setChannel(String channel);

    String getStringConfig(Context context, String sp, String key);

    int getIntConfig(Context context, String sp, int key);

    void reportMap( Context context, Map<String, ?> extraParams);

    String[] getHostWhitelist();

    String getVersionName();

    Map<String, String> getHeaders();

    void reportEventJson(Context context, String logType, String category, JSONObject extra);

    ArrayList<String> getHostList();

    /**
     * Deprecated members are still abstract interface methods, so every implementation must still
     * provide them.
     */
    @Deprecated
    String getLegacyChannel();

    @Deprecated
    void reportLegacy(Context context, JSONObject jsonObject);

    void onColdStartFinish();
}
