/*
 * Background thread that holds back monitor and Godzilla initialization until a device id is
 * available or a time limit passes. It polls SessionTracker every 50 ms, adding up the waited time
 * in waitedMillis. It then calls the initializer's initMonitor and initGodzilla with the
 * application, whether or not an id arrived.
 */
package app.praise2;

import android.app.Application;
import android.text.TextUtils;

import apm.util.ApmUtils;

import com.fenrivel.novel.launch.inittasks.AppLogAndSlardarInitializer;

import app.image.LogUtils2;
import novel.sdk.threadpool.impl.base.NamedThread;
import novel.stats.core.session.SessionTracker;

public final class MonitorInitThread extends NamedThread {
    public final AppLogAndSlardarInitializer initializer;
    public final Application application;
    public int waitedMillis;

    public MonitorInitThread(AppLogAndSlardarInitializer appLogAndSlardarInitializer, Application application) {
        super("MonitorAndNpth init background thread");
        this.initializer = appLogAndSlardarInitializer;
        this.application = application;
    }

    @Override
    public void run() {
        try {
            String deviceId;
            // Waits up to 5 seconds for the device id before initializing.
            while (true) {
                deviceId = SessionTracker.getDeviceId();
                // The limit is checked before each sleep, so at most 100 sleeps of 50 ms happen
                // before waitedMillis reaches 5000. An id that is already present exits at once
                // with waitedMillis at 0.
                if (!TextUtils.isEmpty(deviceId) || this.waitedMillis >= 5000) {
                    break;
                }
                this.waitedMillis += 50;
                ApmUtils.sleepSafely(50);
            }
            LogUtils2.infoLogAlt(LogUtils2.TAG, "init MonitorCommon,after %s ,deviceId = %s", Integer.valueOf(this.waitedMillis), deviceId);
            AppLogAndSlardarInitializer.initMonitor(initializer, this.application);
            AppLogAndSlardarInitializer.initGodzilla(initializer, this.application);
        } catch (Exception ignored) {
        }
    }
}
