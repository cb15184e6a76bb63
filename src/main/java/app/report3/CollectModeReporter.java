/*
 * Pushes collect modes and report scenes to the manager found under one key and mirrors each as an
 * mssdk_report event via reportMode. reportLogin builds on setCollectMode, and reportScene picks a
 * mode from login state.
 */
package app.report3;

import app.account.AccountManager2;
import app.image.LogUtils2;
import app.startup.BusinessInitHelper;
import app.util2.AppUtils;

import com.ss.android.token.TTTokenManager;

import core.monitor.EventReporter;

import msmanager.MsManager;
import msmanager.MsManagerProvider;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class CollectModeReporter {
    /**
     * Counts setCollectMode calls that found a manager; the incremented value names the report,
     * e.g. the third reports mode_change_3.
     */
    public static int modeCount;

    public static final void setCollectMode(int collectMode) {
        MsManager msManager = MsManagerProvider.get("8481");
        if (msManager != null) {
            msManager.client.setCollectMode(collectMode);
            int i = modeCount + 1;
            modeCount = i;
            msManager.client.report("mode_change_" + i);
            reportMode(collectMode, "mode_change_" + modeCount);
            LogUtils2.infoLog("mssdk", "setCollectMode:" + collectMode + ",report:mode_change_" + modeCount);
        } else {
            // Without a manager only a log line is written; the counter stays and no event is
            // sent.
            LogUtils2.infoLog("mssdk", AppUtils.concatWithInt("setCollectMode:", collectMode, " MSManager = null"));
        }
    }

    public static final void reportLogin() {
        MsManager msManager = MsManagerProvider.get("8481");
        if (msManager != null) {
            msManager.client.setToken(TTTokenManager.getXTTToken());
            // setCollectMode sends its own mode_change event first, so one login sends two
            // mssdk_report events, the second with scene logged.
            setCollectMode(603);
            msManager.client.report("logged");
            reportMode(603, "logged");
            LogUtils2.infoLog("mssdk", "report login mgr:" + msManager);
        }
    }

    public static final void reportScene(String scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        MsManager msManager = MsManagerProvider.get("8481");
        // A mode is chosen only when this check passes, 603 if logged in and 504 otherwise; the
        // event goes out even without a manager.
        if (BusinessInitHelper.checkPelneFenDefault(BusinessInitHelper.INSTANCE, null, 1)) {
            int mode = AccountManager2.getInstance().isLoggedIn() ? 603 : 504;
            if (msManager != null) {
                msManager.client.setCollectMode(mode);
            }
            reportMode(mode, scene);
        }
        LogUtils2.infoLog("mssdk", AppUtils.concatTwo("reportToMssdk scene:", scene));
        // The scene reaches the manager whether or not the check passed.
        if (msManager != null) {
            msManager.client.report(scene);
        }
    }

    public static final void reportMode(int mode, String scene) {
        LogUtils2.infoLog("mssdk", "report reportSetCollectMode mode:" + mode + " scene:" + scene);
        // Any Exception while building or sending the event is logged here, so callers do not see
        // it.
        try {
            JSONObject json = new JSONObject();
            json.putOpt("mode", Integer.valueOf(mode));
            json.putOpt("scene", scene);
            EventReporter.reportEvent("mssdk_report", json, null, null);
        } catch (Exception e) {
            LogUtils2.errorLogThrowable("MsSdkCollectModeMgr", "report error", e);
        }
    }
}
