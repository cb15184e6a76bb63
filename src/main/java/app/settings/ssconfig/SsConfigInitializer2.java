package app.settings.ssconfig;

import app.device.id.DeviceIdCallback;
import app.image.LogUtils2;
import app.image.ThreadUtils;
import app.safemode.CrashLevel;
import app.util2.AppUtils;

import com.fenrivel.baselib.safemode.SafeModeDelegator;

public class SsConfigInitializer2 extends DeviceIdCallback {

    /**
     * b.a.b0.a.b.c.c(false) runs before the crash check. b.a.q.d.c() runs at once unless safe mode
     * is on and the last crash count exceeds CrashLevel.LOW, in which case it waits for the fix
     * callback.
     */
    @Override
    public void onDeviceIdChanged(String did, String iid) {
        //did id 已经准备好了
        LogUtils2.infoLog("SsConfigInitializer", String.format("is did ready %s", did));

        b.a.b0.a.b.c.c(false);
        SafeModeDelegator mode = SafeModeDelegator.INSTANCE;
        if (!mode.enableSafeMode()) {
            b.a.q.d.c();
        } else {
            int i = mode.getLastCrashNum();
            LogUtils2.debugLog("ISafeMode", AppUtils.concatInt("experimentManager onReady lastCrashNum: ", i));
            if (i <= CrashLevel.LOW.getValue()) {
                b.a.q.d.c();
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
