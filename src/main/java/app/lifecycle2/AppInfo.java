/*
 * Supplies app identity to the host and config interfaces: channel, version names and codes, user
 * agent and fixed ids. One shared instance is created lazily with double-checked locking on the
 * volatile field. Its constructor reads the package info and manifest metadata once, falling back
 * to defaults when entries are missing or of the wrong type. Outside sub-processes it also sets
 * the network library's default user agent.
 */
package app.lifecycle2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.ttnet.TTNetInit;

import app.monitor.util.MonitorUtils;
import common.config.AppConfig;
import sdk.core.HostContext;
import app.manifest.ManifestMetaReader;
import common.process.ProcessUtils;

public class AppInfo implements HostContext, AppConfig {
    public final Context context;
    public String channel;
    public String versionName;
    public int versionCode;
    public int manifestVersionCode;
    public int updateVersionCode;
    public static volatile AppInfo instance;

    /** getInstance under the name the mall's requests use. */
    public static AppInfo inst(Context context) {
        return getInstance(context);
    }

    /** getInstance under the name the bridge setup reads it by. */
    public static AppInfo from(Context context) {
        return getInstance(context);
    }

    public static AppInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (AppInfo.class) {
                if (instance == null) {
                    instance = new app.lifecycle2.AppInfo(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each metadata read sits in its own try block: a missing key gives null from getBundleValue,
     * and the cast or intValue then throws, leaving the field at its prior value.
     */
    public AppInfo(Context context) {
        this.channel = "local_test";
        this.context = context;
        synchronized (this) {
            Bundle bundle = null;
            PackageInfo packageInfo = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                PackageManager packageManager2 = this.context.getPackageManager();
                bundle = packageManager2.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (Exception ignored) {
            }
            try {
                this.versionName = (String) getBundleValue(bundle, "SS_VERSION_NAME");
            } catch (Exception e2) {
            }
            if (MonitorUtils.isEmptyString(this.versionName) && packageInfo != null) {
                this.versionName = packageInfo.versionName;
            }
            try {
                // Example: with no SS_VERSION_CODE entry, intValue on null throws and versionCode
                // stays 0. The check below then takes the package's versionCode, or 1 when package
                // info could not be read.
                this.versionCode = ((Integer) getBundleValue(bundle, "SS_VERSION_CODE")).intValue();
            } catch (Exception e3) {
            }
            if (this.versionCode == -1 || this.versionCode == 0) {
                this.versionCode = packageInfo != null ? packageInfo.versionCode : 1;
            }
            try {
                // Stays 0 when the entry is absent or not an Integer.
                this.updateVersionCode = ((Integer) getBundleValue(bundle, "UPDATE_VERSION_CODE")).intValue();
            } catch (Exception e4) {
            }
            if (packageInfo != null) {
                this.manifestVersionCode = packageInfo.versionCode;
            }
            ManifestMetaReader metaReader = ManifestMetaReader.getInstance(this.context);
            // The default is kept unless the manifest reader returns a String; any other value,
            // including null, leaves "local_test".
            String defaultChannel = this.channel;
            Object metaValue = metaReader.getValue("meta_umeng_channel");
            this.channel = metaValue instanceof String ? (String) metaValue : defaultChannel;
            if (this.versionName == null) {
                this.versionName = "-1";
            }
            if (!ProcessUtils.isSubProcess(this.context)) {
                TTNetInit.trySetDefaultUserAgent(getUserAgent());
            }
        }
    }

    @Override
    public int getAid() {
        return 8481;
    }

    @Override
    public String getChannel() {
        return this.channel;
    }

    /**
     * Appends the app token and version to a non-empty http.agent property, since the constant
     * being checked is never empty. A null or empty property is returned unchanged, and any
     * Throwable gives a fixed fallback string.
     */
    public String getUserAgent() {
        try {
            String property = System.getProperty("http.agent");
            if (!MonitorUtils.isEmptyString(property)) {
                return !MonitorUtils.isEmptyString("4.5.4") ? property + " MyTopia/4.5.4" : property;
            }
            return property;
        } catch (Throwable e) {
            return "Fenrivel/xxx";
        }
    }

    @Override
    public String getAppName() {
        return "fenrivel_m";
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public int getManifestVersionCode() {
        return this.manifestVersionCode;
    }

    @Override
    public int getUpdateVersionCode() {
        return this.updateVersionCode;
    }

    /**
     * Reports a fixed code, not the versionCode field set in the constructor.
     */
    @Override
    public int getVersionCode() {
        return 45417;
    }

    @Override
    public String getVersion() {
        return "4.5.4";
    }

    @Override
    public String getChannelName() {
        return this.channel;
    }

    @Override
    public String getAbClient() {
        return null;
    }

    @Override
    public String getAbFeature() {
        return null;
    }

    @Override
    public long getAbFlag() {
        return 0L;
    }

    @Override
    public String getAbSdkVersion() {
        return null;
    }

    @Override
    public String getAbVersion() {
        return null;
    }

    @Nullable
    public final Object getBundleValue(Bundle bundle, String str) {
        if (bundle != null) {
            return bundle.get(str);
        }
        return null;
    }

    /**
     * True when the channel equals the default, which includes the case where the manifest
     * supplied no String channel.
     */
    public boolean isLocalTest() {
        return TextUtils.equals("local_test", this.channel);
    }

    /**
     * The switch the bridge setup checks before it registers its request methods. Nothing in the
     * app info turns it on, so it reads off.
     */
    public boolean isEnabled() {
        return false;
    }

    /** isLocalTest(), as the hybrid kit's debug hosts check reads it. */
    public boolean isDebugChannel() {
        return isLocalTest();
    }
}
