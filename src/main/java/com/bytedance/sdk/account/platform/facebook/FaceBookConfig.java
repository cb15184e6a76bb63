/*
 * Applies the automatic app-event logging switch. It records the new value and the current time on
 * the shared auto-log setting, then either persists that setting or initializes the events
 * manager. When enabling, it also starts tracking for the application.
 */
package com.bytedance.sdk.account.platform.facebook;

import android.app.Application;

import app.sdk.core.AppEventsManager;
import app.sdk.core.SdkCore;
import app.sdk.core.y0.p0.PermissionRequester;
import app.sdk.core.k1.o1.m.AccountCallHelper;

public class FaceBookConfig {

    public static void setAutoLogAppEventsEnabled(boolean autoLogAppEventsEnabled) {
        SdkCore sdkCore = SdkCore.INSTANCE;
        AppEventsManager appEventsManager = AppEventsManager.INSTANCE;
        // The setting is left untouched while the helper reports AppEventsManager as disabled, but
        // tracking below still starts when enabling.
        if (!AccountCallHelper.isDisabled(AppEventsManager.class)) {
            try {
                AppEventsManager.Setting setting = AppEventsManager.autoLogSetting;
                setting.value = autoLogAppEventsEnabled;
                setting.lastUpdated = System.currentTimeMillis();
                // The setting is written directly only once the manager is initialized; otherwise
                // initialize() runs instead.
                if (AppEventsManager.initialized.get()) {
                    appEventsManager.writeSetting(setting);
                } else {
                    appEventsManager.initialize();
                }
            } catch (Throwable e) {
                AccountCallHelper.handleThrowable(e, AppEventsManager.class);
            }
        }
        if (autoLogAppEventsEnabled) {
            // Throws ClassCastException if the application context is not an Application.
            Application application = (Application) SdkCore.getApplicationContext();
            PermissionRequester permissionRequester = PermissionRequester.INSTANCE;
            PermissionRequester.startTracking(application, SdkCore.getApplicationId());
        }
    }
}
