package app.settings.ssconfig;

import app.device.id.DeviceIdCallback;
import app.image.LogUtils2;
import lib.infra.abtest.AbValueStore;
import lib.infra.common.settings.manager.SettingsManager;
import app.image.ThreadUtils;
import app.safemode.CrashLevel;
import app.util2.AppUtils;

import com.fenrivel.baselib.safemode.SafeModeDelegator;

public class SsConfigInitializer2 extends DeviceIdCallback {

    /**
     * SettingsManager.updateSettings(false) runs before the crash check. AbValueStore.refresh() runs at once unless safe mode
     * is on and the last crash count exceeds CrashLevel.LOW, in which case it waits for the fix
     * callback.
     */
    @Override
    public void onDeviceIdChanged(String did, String iid) {
        //did id 已经准备好了
        LogUtils2.infoLog("SsConfigInitializer", String.format("is did ready %s", did));

        SettingsManager.updateSettings(false);
        SafeModeDelegator mode = SafeModeDelegator.INSTANCE;
        if (!mode.enableSafeMode()) {
            AbValueStore.refresh();
        } else {
            int i = mode.getLastCrashNum();
            LogUtils2.debugLog("ISafeMode", AppUtils.concatInt("experimentManager onReady lastCrashNum: ", i));
            if (i <= CrashLevel.LOW.getValue()) {
                AbValueStore.refresh();
            } else {
                // 崩溃次数过多，等待安全模式修复成功后再处理
                mode.registerFixSuccessCallback(new SafeModeFixCallback());
            }
        }

        // 重新安排定时刷新 Settings 配置
        ThreadUtils.backgroundHandler.removeCallbacks(SettingsRefreshTask.refreshTask);
        // removeCallbacks runs first, so a repeated device-id change cannot start a second
        // self-reposting refresh loop.
        ThreadUtils.runOnBackgroundDelayed(SettingsRefreshTask.refreshTask, 3660000L);

    }
}
