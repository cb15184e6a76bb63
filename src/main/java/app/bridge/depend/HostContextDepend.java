/*
 * Answers the bridge's questions about the host app and its environment. App ID, app name, version
 * code and version name are fixed constants. The AppInfo singleton is still looked up, so those
 * getters fail with a NullPointerException when it is unavailable. Channel, update version and the
 * debuggable flag come from AppInfo. Device ID, UI language, debug PPE settings and teen mode come
 * from their own providers. The remaining features return fixed empty or false values.
 */
package app.bridge.depend;

import android.app.Application;
import android.content.Context;

import app.debug.DebugSettings;
import app.lifecycle2.AppInfo;
import app.locale.LocaleManager2;

import com.bytedance.ies.xbridge.base.runtime.depend.IHostContextDepend;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.hybrid.IAppHostService;

import app.util.DeviceIdProvider;

import lib.service.manager.api.core.locator.ServiceLocator;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class HostContextDepend implements IHostContextDepend {

    @Override
    public int getAppId() {
        // The AppInfo lookup only guards against a missing instance; its value is discarded.
        Objects.requireNonNull(AppInfo.getInstance(BaseApplication.getAppContext()));
        return 8481;
    }

    @Override
    public String getAppName() {
        Objects.requireNonNull(AppInfo.getInstance(BaseApplication.getAppContext()));
        // The check runs on a literal and can never fail; the name returned is fixed.
        Intrinsics.checkNotNullExpressionValue("hostapp_m", "inst(BaseApplication.getContext()).appName");
        return "hostapp_m";
    }

    @Override
    public Application getApplication() {
        return BaseApplication.getInstance();
    }

    @Override
    public Context getApplicationContext() {
        // Derived from getApplication(), so both getters share the same application object.
        Context applicationContext = getApplication().getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "getApplication().applicationContext");
        return applicationContext;
    }

    @Override
    public String getChannel() {
        String channel = AppInfo.getInstance(BaseApplication.getAppContext()).channel;
        Intrinsics.checkNotNullExpressionValue(channel, "inst(BaseApplication.getContext()).channel");
        return channel;
    }

    @Override
    public String getDeviceId() {
        String deviceId = DeviceIdProvider.getDeviceId();
        Intrinsics.checkNotNullExpressionValue(deviceId, "getDeviceId()");
        return deviceId;
    }

    @Override
    public String getFullLanguage() {
        // A null UI language becomes "". getLanguage below returns exactly the same value, so the
        // two getters never differ.
        String uiLanguage = LocaleManager2.Companion.getInstance().getUiLanguage();
        if (uiLanguage == null) {
            return "";
        }
        return uiLanguage;
    }

    @Override
    public String getLanguage() {
        String uiLanguage = LocaleManager2.Companion.getInstance().getUiLanguage();
        if (uiLanguage == null) {
            return "";
        }
        return uiLanguage;
    }

    @Override
    public String getPPEChannel() {
        DebugSettings debugSettings = DebugSettings.Companion;
        // Both PPE getters read the DebugSettings singleton on each call, so changes to it show up
        // immediately.
        return DebugSettings.getInstance().ppeValue;
    }

    @Override
    public String getPackageName() {
        String packageName = BaseApplication.getAppContext().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "BaseApplication.getContext().packageName");
        return packageName;
    }

    @Override
    public List<?> getSettings(List<?> settingKeys) {
        Intrinsics.checkNotNullParameter(settingKeys, "settingKeys");
        // The keys are only checked for null. The result is the empty list whatever keys are asked
        // for.
        return EmptyList.INSTANCE;
    }

    @Override
    public String getUpdateVersion() {
        // The numeric code is turned into text, e.g. a code of 12 becomes "12".
        return String.valueOf(AppInfo.getInstance(BaseApplication.getAppContext()).updateVersionCode);
    }

    @Override
    public long getVersionCode() {
        Objects.requireNonNull(AppInfo.getInstance(BaseApplication.getAppContext()));
        return 45417;
    }

    @Override
    public String getVersionName() {
        Objects.requireNonNull(AppInfo.getInstance(BaseApplication.getAppContext()));
        Intrinsics.checkNotNullExpressionValue("4.5.4", "inst(BaseApplication.getContext()).version");
        return "4.5.4";
    }

    @Override
    public boolean isDebuggable() {
        // Debuggable follows AppInfo's local-test flag, not the build type.
        return AppInfo.getInstance(BaseApplication.getAppContext()).isLocalTest();
    }

    @Override
    public boolean isPPEEnable() {
        DebugSettings debugSettings = DebugSettings.Companion;
        return DebugSettings.getInstance().rpcPpe;
    }

    @Override
    public boolean isTeenMode() {
        // When no IAppHostService is registered, teen mode is reported as off.
        IAppHostService service = ServiceLocator.getService(IAppHostService.class);
        if (service == null) {
            return false;
        }
        return service.isUserUnder18();
    }

    /**
     * This getter and the skin getters return "" and BOE is reported disabled. None of them reads
     * a setting.
     */
    @Override
    public String getBoeChannel() {
        return "";
    }

    @Override
    public String getCurrentTelcomCarrier() {
        return null;
    }

    @Override
    public String getSkinName() {
        return "";
    }

    @Override
    public String getSkinType() {
        return "";
    }

    @Override
    public boolean isBoeEnable() {
        return false;
    }

}
