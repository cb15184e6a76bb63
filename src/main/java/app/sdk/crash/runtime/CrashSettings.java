package app.sdk.crash.runtime;

import org.json.JSONObject;

/**
 * The crash module's server settings, read by a path of keys; a missing value reads 0.
 */
public class CrashSettings {

    public static volatile JSONObject settings = new JSONObject();

    public static int getInt(String... path) {
        JSONObject current = settings;
        for (int i = 0; i < path.length - 1; i++) {
            if (current == null) {
                return 0;
            }
            current = current.optJSONObject(path[i]);
        }
        return current == null || path.length == 0 ? 0 : current.optInt(path[path.length - 1], 0);
    }
}
