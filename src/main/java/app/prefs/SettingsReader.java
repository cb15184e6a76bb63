/*
 * Singleton that reads one stored string by key, parses it as a JSON array of objects, and merges
 * every key/boolean pair into one insertion-ordered map.
 */
package app.prefs;

import android.text.TextUtils;

import share.sdk.util.ShareConfig;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 单例：安全读取 JSON 布尔数组（[{"key":true},{"a":false}]）。
 */
public class SettingsReader {
    public static class Holder { public static SettingsReader instance = new SettingsReader(); }
    public ShareConfig helper = ShareConfig.getDefault();

    private SettingsReader() {}

    /**
     * 读取并合并 JSON 数组中的布尔映射。
     */
    public LinkedHashMap<String, Boolean> readBooleanMap(String key) {
        String raw = helper.prefs.getString(key, "");
        LinkedHashMap<String, Boolean> out = new LinkedHashMap<>();
        // A missing or empty stored value yields an empty map, never null.
        if (TextUtils.isEmpty(raw)) return out;
        // Any parse or type error ends the loop, but pairs added before it stay in the returned
        // map.
        try {
            JSONArray arr = new JSONArray(raw);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.getJSONObject(i);
                JSONArray names = o.names();
                if (names == null) continue;
                for (int j = 0; j < names.length(); j++) {
                    String k = names.getString(j);
                    // A repeated key keeps its first position and takes the later value, e.g.
                    // [{"a":true},{"b":false},{"a":false}] gives a=false, b=false in order a, b.
                    out.put(k, o.getBoolean(k));
                }
            }
        } catch (Throwable ignored) {}
        return out;
    }
}
