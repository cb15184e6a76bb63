/*
 * Classifies the launch against the version code stored on a previous run. The result is 1 when
 * none is stored, 2 when the manifest UPDATE_VERSION_CODE is higher, and 0 otherwise. It is
 * computed once per process and cached in cachedLaunchType, and the current code is written back
 * to the "LaunchType" prefs.
 */
package app.launch;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.player.callback.CommonUtils;
import app.util2.AppUtils;

import app.network.NetworkUtils;

import com.fenrivel.baselib.base.BaseApplication;

public final class LaunchTypeHelper {

    public static Uri launchUri;
    public static boolean launchFlag = false;
    public static boolean isShortcut = false;     // 是否是快捷方式启动
    /**
     * -1 means not computed yet.
     */
    public static int cachedLaunchType = -1;  // 缓存的启动类型

    public static final int getLaunchType() {
        // Offline calls return -1 without caching or storing anything, so a later online call can
        // still classify the launch.
        if (!NetworkUtils.isAvailable(BaseApplication.getAppContext())) {
            return -1;
        }
        int launchType = -1;
        if (cachedLaunchType == -1) {
            SharedPreferences prefs = CommonUtils.getPublicPrefs(BaseApplication.getAppContext(),
                    "LaunchType");
            int lastVersionCode = prefs.getInt("UPDATE_VERSION_CODE", -1);
            Context context = BaseApplication.getAppContext();
            Object rawVersionCode = null;
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                rawVersionCode = appInfo.metaData.get("UPDATE_VERSION_CODE");
            } catch (Exception ignored) {
            }
            int currentVersionCode;
            // Missing metadata or a failed lookup stores -1, so the next process reads -1 and
            // reports 1 again.
            if (rawVersionCode == null) {
                currentVersionCode = -1;
            } else {
                currentVersionCode = (Integer) rawVersionCode;
            }
            if (lastVersionCode == -1) {
                launchType = 1;
            } else if (currentVersionCode > lastVersionCode) {
                launchType = 2;
            } else {
                launchType = 0;
            }

            cachedLaunchType = launchType;
            AppUtils.putIntPref(prefs, "UPDATE_VERSION_CODE", currentVersionCode);
        }
        return cachedLaunchType;
    }
}
