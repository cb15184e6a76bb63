/*
 * Wires the shared NetworkStateMonitor at startup. init2 first gives the monitor a RetryPolicy
 * whose maxRetries comes from the weak-network grade setting. It then registers the monitor's
 * receiver for connectivity-change broadcasts, optionally on a dedicated handler and with
 * ReceiverRegisterCrashOptimizer's workarounds. Finally it adds a WeakNetGradeListener to the
 * monitor's callbacks and adds WeakNetOptManager's grade listener to the app lifecycle monitor.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;
import com.bytedance.sysoptimizer.ReceiverRegisterLancet;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.ssconfig.settings.INetworkWeakGradeV325Config;

import lib.helper.common.util.AppUtils;
import app.lifecycle2.AppLifecycleMonitor;
import app.settings.RetryPolicy;
import app.image.NetworkStateMonitor;
import novel.weaknetopt.WeakNetGradeListener;
import novel.weaknetopt.WeakNetOptManager;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.GradeConfig;

public class NetworkMonitorInitializer extends AbsInitTask {
    public NetworkMonitorInitializer() {
    }

    @Override
    public void init2(@NonNull Application application) {
        NetworkStateMonitor monitor = NetworkStateMonitor.instance;
        RetryPolicy retryPolicy = new RetryPolicy();
        GradeConfig gradeConfig = (GradeConfig) SsConfigManager.getSettings(INetworkWeakGradeV325Config.class);
        // A missing setting falls back to a fresh GradeConfig, so maxRetries is always taken from
        // some grade.
        retryPolicy.maxRetries = (gradeConfig == null ? new GradeConfig() : gradeConfig).getGrade();
        monitor.statsTracker = retryPolicy;
        IntentFilter filter = AppUtils.newIntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        BroadcastReceiver receiver = monitor.networkReceiver;
        // The device-specific fix is applied before registration, and only when the optimizer
        // reports it as enabled.
        if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
            ReceiverRegisterCrashOptimizer.doHWReceiverFix();
        }
        try {
            // initHandler must run before sReceiverHandler is read, so that broadcasts are
            // delivered on that handler.
            if (ReceiverRegisterCrashOptimizer.doRegisterHandler()) {
                ReceiverRegisterLancet.initHandler();
                application.registerReceiver(receiver, filter, null, ReceiverRegisterLancet.sReceiverHandler);
            } else {
                application.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            // Fall back to the optimizer's registration only when its fix is enabled
            if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                throw e;
            }
            ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
        }
        NetworkStateMonitor stateMonitor = NetworkStateMonitor.instance;
        WeakNetGradeListener listener = new WeakNetGradeListener();
        // The contains check keeps an equal listener from being added twice to the monitor's
        // callbacks.
        if (!stateMonitor.callbacks.contains(listener)) {
            stateMonitor.callbacks.add(listener);
        }
        AppLifecycleMonitor.INSTANCE.addStateListener(WeakNetOptManager.gradeListener);
    }

    @Override
    public boolean isEssential() {
        return false;
    }
}
