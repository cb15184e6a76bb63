/*
 * Starts the sync library once the device is registered, and routes WebSocket traffic into it.
 * Device-registration callbacks each call start(). start() proceeds only when both a device id and
 * an install id are non-empty, and only the first time an atomic flag flips. It sets up optional
 * SDK monitoring, starts the WebSocket service, replaces the connection checker and schedules a
 * delayed check. It then starts the dispatcher and sends one event request for id 1 plus one per
 * business id. The message listener hands matching channel messages to the sync dispatcher and
 * passes connect events to the callback that ElbeRiaBridge stores.
 */
package app.elberia;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import lib.bytedance.bytesync.BusinessEventHandler;
import lib.bytedance.bytesync.BusinessIds;
import lib.bytedance.bytesync.ByteSync;
import lib.bytedance.bytesync.DelayedCheckTask;
import lib.bytedance.bytesync.EventRequest;
import lib.bytedance.bytesync.MonitorParams;
import lib.bytedance.bytesync.MonitorState;
import lib.bytedance.bytesync.SyncConfiguration;
import lib.bytedance.bytesync.SyncServiceImpl;
import lib.bytedance.bytesync.WsMessageTask;
import lib.bytedance.bytesync.api.SyncService;
import lib.bytedance.bytesync.api.WsEventCallback;
import lib.bytedance.bytesync.api.WsService;
import lib.bytedance.bytesync.connection.ConnectionChecker;
import lib.bytedance.bytesync.connection.MonitorCallback;
import lib.bytedance.bytesync.connection.MonitorConnectListener;
import lib.bytedance.bytesync.connection.service.ConnectionStateService;
import lib.bytedance.bytesync.connection.service.StartupService;
import lib.bytedance.bytesync.log.SyncLog;
import lib.bytedance.bytesync.report.ReportEventHandler;
import lib.bytedance.ws.channel.event.ConnectEvent;
import lib.infra.device.DeviceRegistration;
import lib.infra.service.ServiceLocator;
import app.image.LogUtils2;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;
import app.ws.listener.WsMessageListener;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.bytedance.sync.v2.WsMonitor;
import com.ss.android.common.applog.AppLog;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class ElbeRiaLauncher {
    /**
     * Set through ElbeRiaBridge.setCallback and read by the listener's onPayload; while it is
     * null, connect events are only logged.
     */
    public static WsEventCallback callback = null;
    public static final ElbeRiaLauncher INSTANCE = new ElbeRiaLauncher();
    /**
     * Guards start(): compareAndSet lets a single call past the id check. Nothing in this class
     * resets it, so later calls do nothing even if that call returns early or throws.
     */
    public static final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Each registration event just retries start(); once the sync SDK has started, repeated calls
     * do no extra work because of the id check and the started flag.
     */
    public static final DeviceRegistration.Listener deviceListener = new DeviceRegistration.Listener() {

        @Override
        public void onDidLoadLocally(boolean success) {
            LogUtils2.infoLogAlt("ElbeRiaLaunchMgr", AppUtils.concatBoolean("onDidLoadLocally and try start, success: ", success));
            ElbeRiaLauncher.INSTANCE.start();
        }

        @Override
        public void onRemoteConfigUpdate(boolean success, boolean noPreviousDid) {
            LogUtils2.infoLogAlt("ElbeRiaLaunchMgr", "onRemoteConfigUpdate and try start, success: " + success + ", noPreviousDid:" + noPreviousDid);
            ElbeRiaLauncher.INSTANCE.start();
        }

        @Override
        public void onDeviceRegistrationInfoChanged(String did, String iid) {
            LogUtils2.infoLogAlt("ElbeRiaLaunchMgr", AppUtils.concatFour("onDeviceRegistrationInfoChanged and try start, did: ", did, ", iid: ", iid));
            ElbeRiaLauncher.INSTANCE.start();
        }
    };
    public static final WsMessageListener wsListener = new WsMessageListener() {

        @Override
        public void onMessage(WsChannelMsg wsChannelMsg) {
            LogUtils2.infoLogAlt("ElbeRiaLaunchMgr", AppUtils.newBuilderWithText("onReceiveMsg, msg channelId: ").append(wsChannelMsg != null ? Integer.valueOf(wsChannelMsg.channelId) : null).append(", logId: ").append(wsChannelMsg != null ? Long.valueOf(wsChannelMsg.logId) : null).toString());
            SyncService syncService = ByteSync.service;
            SyncLog.debug("onReceiveWsEvent");
            // Only messages whose serviceId is 20032 reach the sync dispatcher; null messages and
            // other services are logged and ignored.
            if (wsChannelMsg == null || wsChannelMsg.serviceId != 20032) {
                SyncLog.debug("onReceiveWsEvent not process. serviceId isn't " + 20032);
                return;
            }
            ByteSync.dispatcher.post(new WsMessageTask(wsChannelMsg));
        }

        @Override
        public void onPayload(ConnectEvent connectEvent, JSONObject payload) {
            LogUtils2.infoLogAlt("ElbeRiaLaunchMgr", "onReceiveConnectEvent, " + connectEvent);
            WsEventCallback listener = ElbeRiaLauncher.callback;
            if (listener != null) {
                listener.onReceiveConnectEvent(connectEvent);
            }
        }
    };

    // Starts the sync SDK once, as soon as both the device id and the install id are known.
    public final void start() {
        String did = AppLog.getDeviceId();
        String iid = null;
        if (AppLog.instance != null) {
            iid = DeviceRegistration.getInstallId();
        }
        boolean idsMissing = true;
        // For example, did "42" with iid "" leaves idsMissing true, so the method returns without
        // touching the flag and a later callback can try again.
        if ((!(did == null || did.length() == 0)) && (!(iid == null || iid.length() == 0))) {
            idsMissing = false;
        }
        ElbeRiaLauncher elbeRiaLauncher = idsMissing ? null : this;
        // The flag is flipped before the initialization check below, so if ByteSync is not inited
        // the exception escapes and start() will not run its body again.
        if (elbeRiaLauncher != null && started.compareAndSet(false, true)) {
            LogUtils2.infoLogAlt("ElbeRiaLaunchMgr", "try start sync sdk");
            SyncService syncService = ByteSync.service;
            SyncLog.debug("#start, did = " + did + ", iid = " + iid);
            if (TextUtils.isEmpty(did) || TextUtils.isEmpty(iid)) {
                SyncLog.warn("#start#ignore, did or iid is null");
                return;
            }
            if (!ByteSync.isInited()) {
                throw new IllegalStateException("please init first");
            }
            SyncLog.info("#start");
            Context context = ByteSync.context;
            SyncConfiguration configuration = ByteSync.configuration;
            // Monitoring is set up only when a host is configured. The report and settings URLs
            // append fixed paths to that host, and any failure during setup disables monitoring
            // instead of stopping start.
            if (!TextUtils.isEmpty(configuration.host)) {
                MonitorState.enabled = true;
                try {
                    JSONObject header = new JSONObject();
                    try {
                        header.put("device_id", did);
                        header.put("host_aid", configuration.aid);
                        header.put("sdk_version", "1.0.2-rc.29");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SDKMonitorUtils.setReportUrls("YOUR_MONITOR_AID", AppUtilsKt.singletonListOf(configuration.host + "/monitor/collect/"));
                    SDKMonitorUtils.setSettingsUrls("YOUR_MONITOR_AID", AppUtilsKt.singletonListOf(configuration.host + "/monitor/appmonitor/v2/settings"));
                    SDKMonitorUtils.init(context, "YOUR_MONITOR_AID", header, new MonitorParams(configuration));
                    MonitorState.monitor = SDKMonitorUtils.getInstance("YOUR_MONITOR_AID");
                } catch (Exception e2) {
                    e2.printStackTrace();
                    MonitorState.enabled = false;
                }
            }
            SyncServiceImpl serviceImpl = (SyncServiceImpl) ByteSync.service;
            // Locking on the service stops concurrent starts from interleaving the checker swap.
            // The service's own started flag lets the WebSocket service start and the connection
            // monitor begin only once, while the device id and checker are refreshed on every
            // pass.
            synchronized (serviceImpl) {
                WsService wsService = ServiceLocator.getService(WsService.class);
                wsService.setDeviceId(did);
                if (serviceImpl.started.compareAndSet(false, true)) {
                    wsService.start();
                    WsMonitor wsMonitor = new WsMonitor();
                    wsMonitor.startTime = SystemClock.elapsedRealtime();
                    ConnectionStateService stateService = ServiceLocator.getService(ConnectionStateService.class);
                    // If the connection is already up, the monitor's onConnected is called at once
                    // with 0. Otherwise a listener waits for the connect and a timeout callback is
                    // armed.
                    if (stateService.isConnected()) {
                        wsMonitor.onConnected(0L);
                    } else {
                        stateService.addListener(new MonitorConnectListener(wsMonitor, stateService));
                        wsMonitor.startTimeout(new MonitorCallback(wsMonitor));
                    }
                }
                ConnectionChecker checker = serviceImpl.checker;
                // The old checker's listener is removed and its handler cleared before the swap,
                // so its listener and pending callbacks do not keep running alongside the new
                // checker.
                if (checker != null) {
                    if (checker.listener != null) {
                        ServiceLocator.getService(WsService.class).removeListener(checker.listener);
                    }
                    checker.handler.removeCallbacksAndMessages(null);
                }
                ConnectionChecker newChecker = new ConnectionChecker(serviceImpl.params);
                serviceImpl.checker = newChecker;
                newChecker.start();
                ServiceLocator.getService(StartupService.class).onStart();
                // Two minutes converts to 120000 ms before DelayedCheckTask runs on the service's
                // work thread.
                serviceImpl.workThread.getHandler().postDelayed(new DelayedCheckTask(serviceImpl), TimeUnit.MINUTES.toMillis(2L));
            }
            ByteSync.dispatcher.start();
            // Requests go out only after the dispatcher starts: first id 1 with the reporting
            // handler, then one request per entry of BusinessIds.list, each with its own
            // BusinessEventHandler.
            EventRequest.Builder builder = new EventRequest.Builder(1L);
            ReportEventHandler reportHandler = ReportEventHandler.getInstance(ByteSync.context);
            builder.handlers.add(reportHandler);
            EventRequest request = builder.build();
            ((SyncServiceImpl) ByteSync.service).send(request);
            for (Long l : BusinessIds.list) {
                SyncService service = ByteSync.service;
                EventRequest.Builder bizBuilder = new EventRequest.Builder(l);
                bizBuilder.handlers.add(new BusinessEventHandler());
                EventRequest bizRequest = bizBuilder.build();
                ((SyncServiceImpl) service).send(bizRequest);
            }
        }
    }
}
