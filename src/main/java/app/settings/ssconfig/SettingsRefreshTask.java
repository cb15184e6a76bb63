/*
 * A self-rescheduling background task that refreshes settings, then logs and re-posts itself with
 * the same 3660000L delay after each run.
 */
package app.settings.ssconfig;

import app.image.LogUtils2;
import lib.infra.common.settings.manager.SettingsManager;
import app.image.ThreadUtils;

/**
 * 定时刷新 Settings 配置
 */
public class SettingsRefreshTask {

    public static final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            SettingsManager.updateSettings(false);
            Object[] dd = {3660000L};
            LogUtils2.infoLogAlt(LogUtils2.TAG, "settings update interval[%s]", dd);
            // Re-posting this same Runnable instance lets removeCallbacks(refreshTask) in
            // SsConfigInitializer2 cancel the pending run before it schedules a new one.
            ThreadUtils.runOnBackgroundDelayed(this, 3660000L);
        }
    };

    /**
     * Read by SsConfigManager.isEnabled; volatile, so a write on one thread is seen on others.
     */
    public static volatile boolean initialized;
}
