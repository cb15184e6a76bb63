/*
 * Initialises the encryption context with the current user id and device id as soon as a device id
 * is known. init2 registers a registry listener and then tries at once with the id AppLog already
 * holds; the listener tries again when device info changes or a local load succeeds. Encrypt.init
 * can therefore run more than once, each time with the user id read at that moment; the
 * remote-load callback does nothing.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;
import android.text.TextUtils;

import app.lifecycle2.AppInfo;
import app.image.LogUtils2;
import app.account.AccountManager2;
import lib.platform.common.device.DeviceRegistry;

import com.bytedance.novel.encrypt.Encrypt;
import com.ss.android.common.applog.AppLog;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptInitializer extends AbsInitTask {

    /**
     * Static, so every init2 call registers this same instance.
     */
    public static final DeviceRegistry.DeviceListener deviceInfoListener = new DeviceRegistry.DeviceListener() {
        @Override
        public void onDeviceRegistrationInfoChanged(final String did, final String installId) {
            // installId is null-checked but not otherwise used.
            Intrinsics.checkNotNullParameter(did, "did");
            Intrinsics.checkNotNullParameter(installId, "s1");
            LogUtils2.errorLog(LogUtils2.TAG, "EncryptInitHelper onDeviceRegistrationInfoChanged did = " + did, new Object[0]);
            // An empty did skips init and leaves it to a later callback.
            if (!TextUtils.isEmpty(did)) {
                AccountManager2 accountManager = AccountManager2.INSTANCE;
                String userIdString = AccountManager2.getInstance().getUserIdString();
                Intrinsics.checkNotNullParameter(did, "did");
                Intrinsics.checkNotNullParameter(userIdString, "uid");
                LogUtils2.errorLog(LogUtils2.TAG, "EncryptContext init did = " + did + " uid = " + userIdString, new Object[0]);
                Encrypt.INSTANCE.init(userIdString, did);
            }
        }

        @Override
        public void onDidLoadLocally(boolean success) {
            // The id comes from AppLog, not from the callback arguments.
            String did = AppLog.getDeviceId();
            LogUtils2.errorLog(LogUtils2.TAG, "EncryptInitHelper onDidLoadLocally did = " + did, new Object[0]);
            // Like the other paths, this one calls Encrypt.init only when a did is available: the
            // registry passes true once the did is loaded.
            if (success && !TextUtils.isEmpty(did)) {
                // Only a non-null check; the AppInfo instance is not used further.
                Objects.requireNonNull(AppInfo.getInstance(BaseApplication.getAppContext()));
                Intrinsics.checkNotNullExpressionValue(did, "inst(BaseApplication.getContext()).deviceId");
                AccountManager2 accountManager = AccountManager2.INSTANCE;
                String userIdString = AccountManager2.getInstance().getUserIdString();
                Intrinsics.checkNotNullParameter(did, "did");
                Intrinsics.checkNotNullParameter(userIdString, "uid");
                LogUtils2.errorLog(LogUtils2.TAG, "EncryptContext init did = " + did + " uid = " + userIdString, new Object[0]);
                Encrypt.INSTANCE.init(userIdString, did);
            }
        }

        @Override
        public void onDidLoadRemotely(boolean didIsChanged, boolean installIdIsChanged) {
        }
    };

    @Override
    public void init2(final Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        DeviceRegistry.register(EncryptInitializer.deviceInfoListener);
        // The listener is registered before this read, so this immediate attempt and later
        // callbacks together cover the id.
        String did = AppLog.getDeviceId();
        LogUtils2.errorLog(LogUtils2.TAG, "EncryptInitHelper EncryptContext initialize did = " + did, new Object[0]);
        // No id yet: init is left to the listener.
        if (!TextUtils.isEmpty(did)) {
            Intrinsics.checkNotNullExpressionValue(did, "did");
            AccountManager2 accountManager = AccountManager2.INSTANCE;
            String userIdString = AccountManager2.getInstance().getUserIdString();
            Intrinsics.checkNotNullParameter(did, "did");
            Intrinsics.checkNotNullParameter(userIdString, "uid");
            LogUtils2.errorLog(LogUtils2.TAG, "EncryptContext init did = " + did + " uid = " + userIdString, new Object[0]);
            Encrypt.INSTANCE.init(userIdString, did);
        }
    }
}
