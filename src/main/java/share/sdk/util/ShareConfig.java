/*
 * Caches SharedPreferences wrappers by file name and returns the one for the default SDK config
 * file, creating it on first use from the ShareSdkManager context.
 */
package share.sdk.util;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import share.manager.token.ShareSdkManager;

public class ShareConfig {
    public static Map<String, ShareConfig> instances;
    private static final String DEF_FILE = "share_sdk_config.prefs";

    /**
     * The method and the inner block both lock ShareConfig.class, so one thread at a time reads
     * and fills the map, and only one instance is created for the default file.
     */
    public static synchronized ShareConfig getDefault() {
        ShareConfig instance = instances.get(DEF_FILE);
        if (null == instance) {
            synchronized (ShareConfig.class) {
                instance = instances.get(DEF_FILE);
                if (null == instance) {
                    instance = new ShareConfig(DEF_FILE);
                    instances.put(DEF_FILE, instance);
                }
            }
        }
        return instance;
    }

    static {
        instances = new HashMap<>();
    }

    /**
     * Same as getDefault.
     */
    public static ShareConfig getInstance() {
        return getDefault();
    }

    public SharedPreferences prefs = null;

    public ShareConfig(String prefsName) {
        // ShareSdkManager's context must be set before the first call; MODE_PRIVATE keeps the file
        // private to this app.
        prefs = ShareSdkManager.ManagerHolder.instance.context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
    }
}
