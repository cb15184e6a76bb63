/*
 * Builds a sync SDK configuration, initialises the SDK singleton once, then starts the launcher
 * and registers three business requests plus a WebSocket message listener. The debug rpcBoe flag
 * chooses the upstream service id, the host and the default business id together, so all three
 * follow one environment choice. Builder fields are checked before the config is built, and a
 * missing one throws IllegalArgumentException, which aborts the task. Only the SDK initialisation
 * is guarded against repeats; the launcher start, the registrations and the listener add run on
 * every call.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;
import android.text.TextUtils;

import app.debug.DebugSettings;
import app.lifecycle2.MonitorConfig;
import app.image.LogUtils2;
import app.elberia.ElbeRiaBridge;
import app.elberia.ElbeRiaLauncher;
import app.elberia.CommonParamsProvider;
import lib.app.biz.bytesync.register.ByteSyncDefaultBizListener;
import lib.app.biz.bytesync.register.ByteSyncDidBizListener;
import lib.app.biz.bytesync.register.ByteSyncRegister;
import lib.app.biz.bytesync.register.ByteSyncUidBizListener;
import app.ws.listener.WsMessageListener;
import lib.platform.common.device.DeviceRegistry;
import lib.sdk.bytesync.ByteSyncClientImpl;
import lib.sdk.bytesync.ByteSyncConfig;
import lib.sdk.bytesync.ByteSyncNotifier;
import lib.sdk.bytesync.ByteSyncRequest;
import lib.sdk.bytesync.ByteSyncSdk;
import lib.sdk.bytesync.ByteSyncTask;
import lib.sdk.bytesync.ByteSyncTaskPool;
import lib.sdk.bytesync.client.ByteSyncClient;
import lib.sdk.bytesync.log.ByteSyncLog;
import lib.sdk.bytesync.provider.DefaultBizProvider;
import lib.sdk.common.util.thread.ThreadPools;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.wschannel.WsChannelManager;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ElbeRiaInitializer extends AbsInitTask {
    @Override
    public void init2(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        ElbeRiaLauncher launcher = ElbeRiaLauncher.INSTANCE;
        MonitorConfig monitorConfig = MonitorConfig.instance;
        DebugSettings debugSettings = DebugSettings.INSTANCE;
        int upStreamServiceId;
        // The flag is read again at each use below; the service id, host and biz id all branch on
        // it.
        if (DebugSettings.getInstance().rpcBoe) {
            upStreamServiceId = 16777856;
        } else {
            upStreamServiceId = 20344;
        }
        // upStreamServiceId is passed to the builder here and checked below to be non-negative.
        ByteSyncConfig.Builder builder = new ByteSyncConfig.Builder("YOUR_APP_ID", 1, upStreamServiceId);
        String host;
        if (DebugSettings.getInstance().rpcBoe) {
            host = "https://sync-boe.example";
        } else {
            host = "https://api.example";
        }
        builder.host = host;
        builder.monitorHost = "https://monitor.example";
        builder.commonParamProvider = CommonParamsProvider.INSTANCE;
        builder.enabled = true;
        builder.wsService = new ElbeRiaBridge();
        // These checks run before the ByteSyncConfig constructor; any failure fails the whole init
        // task instead of building a partial config.
        if (TextUtils.isEmpty(host)) {
            throw new IllegalArgumentException("please set host before build");
        }
        if (TextUtils.isEmpty("YOUR_APP_ID")) {
            throw new IllegalArgumentException("please set aid before build");
        }
        if (upStreamServiceId < 0) {
            throw new IllegalArgumentException("please set upStreamServiceId before build");
        }
        if (builder.commonParamProvider == null) {
            throw new IllegalArgumentException("please set commonParamProvider before build");
        }
        if (builder.wsService == null) {
            throw new IllegalArgumentException("please set wsService before build");
        }
        // bizProvider is optional: a DefaultBizProvider fills it when unset.
        if (builder.bizProvider == null) {
            builder.bizProvider = new DefaultBizProvider();
        }
        ByteSyncConfig config = new ByteSyncConfig(builder, null);
        ByteSyncClient client = ByteSyncSdk.instance;
        // 已初始化过则跳过通知重置和缓存任务的提交
        initBlock:
        {
            // Locking on the SDK class makes check-then-set of the initialised state atomic across
            // threads; a second caller sees isInitialized true and the labeled break skips the
            // notifier reset and the task submission.
            synchronized (ByteSyncSdk.class) {
                if (ByteSyncSdk.isInitialized()) {
                    break initBlock;
                }
                ByteSyncLog.log("init " + config + ", sdk version = " + "1.0.2-rc.29");
                // application, config and instance are all assigned before the flag flips to true.
                ByteSyncSdk.application = application;
                ByteSyncSdk.config = config;
                ByteSyncSdk.instance = new ByteSyncClientImpl(application, config);
                ByteSyncSdk.initialized.set(true);
            }
            // Outside the lock: clears the notifier state and its observers, then hands tasks
            // queued before init to a pool thread, but only when the queue is non-empty.
            ByteSyncNotifier notifier = ByteSyncSdk.notifier;
            notifier.reset();
            notifier.deleteObservers();
            ByteSyncTaskPool taskPool = ByteSyncSdk.taskPool;
            if (taskPool.tasks.items.size() > 0) {
                ThreadPools.executor.submit(new ByteSyncTask(taskPool));
            }
        }
        // Runs on every call, whether or not the SDK was already initialised.
        DeviceRegistry.register(ElbeRiaLauncher.deviceListener);
        launcher.start();
        ByteSyncRegister registerInstance = ByteSyncRegister.INSTANCE;
        ByteSyncRegister register = ByteSyncRegister.getInstance();
        Objects.requireNonNull(register);
        // First request uses the fixed biz id 28 with a listener bound to the register instance.
        ByteSyncRequest.Builder builder2 = new ByteSyncRequest.Builder(28L);
        ByteSyncDidBizListener listener2 = new ByteSyncDidBizListener(register);
        builder2.listeners.add(listener2);
        ByteSyncRequest didRequest = builder2.build();
        ByteSyncSdk.register(didRequest);
        LogUtils2.infoLog("ElbeRiaRegisterMgr", "register did biz, biz id: " + 28);
        // Second request takes its biz id from register.getUid(), so it uses whatever value the
        // register holds at this moment.
        ByteSyncRequest.Builder builder3 = new ByteSyncRequest.Builder(register.getUid());
        ByteSyncUidBizListener listener3 = new ByteSyncUidBizListener(register);
        builder3.listeners.add(listener3);
        ByteSyncRequest uidRequest = builder3.build();
        ByteSyncSdk.register(uidRequest);
        LogUtils2.infoLog("ElbeRiaRegisterMgr", "register uid biz, biz id: " + register.getUid());
        // Default biz id is 8, or 57 when rpcBoe is set; it is widened to long for the builder.
        int bizId = 8;
        DebugSettings instance = DebugSettings.getInstance();
        if (instance.rpcBoe) {
            bizId = 57;
        }
        ByteSyncRequest.Builder builder4 = new ByteSyncRequest.Builder((long) bizId);
        ByteSyncDefaultBizListener listener = ByteSyncDefaultBizListener.INSTANCE;
        builder4.listeners.add(listener);
        ByteSyncRequest defaultRequest = builder4.build();
        ByteSyncSdk.register(defaultRequest);
        WsChannelManager wsChannelManager = WsChannelManager.EMPTY_INSTANCE;
        WsChannelManager mgr = WsChannelManager.getInstance();
        WsMessageListener listener4 = ElbeRiaLauncher.wsListener;
        // The listener is added straight to the manager's list, with no duplicate check here.
        Intrinsics.checkNotNullParameter(listener4, "listener");
        mgr.listeners.add(listener4);
    }
}
