package app.solbevik.crash;

import android.text.TextUtils;

import com.bytedance.crash.ICommonParams;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The parameters every crash upload carries, read from the host app's callback.
 */
public class CommonParams {
    public final ICommonParams paramsCallback;

    public CommonParams(ICommonParams paramsCallback) {
        this.paramsCallback = paramsCallback;
    }

    private Object common(String key) {
        if (paramsCallback == null) {
            return null;
        }
        Map<String, Object> map = paramsCallback.getCommonParams();
        return map == null ? null : map.get(key);
    }

    public String getAid() {
        Object aid = common("aid");
        return aid == null ? "" : String.valueOf(aid);
    }

    public String getDeviceId() {
        String deviceId = paramsCallback == null ? null : paramsCallback.getDeviceId();
        return deviceId == null ? "" : deviceId;
    }

    /**
     * The given keys, each with the value in extraInfo when it has one and else the default that
     * follows the key: buildParams(info, "aid", "0", "os", "Android").
     */
    public static Map<String, String> buildParams(JSONObject extraInfo, String... keysAndDefaults) {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndDefaults.length; i += 2) {
            String key = keysAndDefaults[i];
            String value = extraInfo == null ? null : extraInfo.optString(key, null);
            params.put(key, TextUtils.isEmpty(value) ? keysAndDefaults[i + 1] : value);
        }
        return params;
    }
}
