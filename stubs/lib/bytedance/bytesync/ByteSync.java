// Stand-in for lib.bytedance.bytesync.ByteSync, the sync SDK's entry as its launcher reads it,
// written from its callers. It is the same SDK that lib.sdk.bytesync.ByteSyncSdk sets up: it is
// initialised once that is, with its application, settings and the host's websocket bridge, whose
// connection state it reports; the service, the dispatcher and the internal services run here, but
// no sync server answers them.
package lib.bytedance.bytesync;

import android.content.Context;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lib.bytedance.bytesync.api.SyncService;
import lib.bytedance.bytesync.api.WsBridge;
import lib.bytedance.bytesync.api.WsService;
import lib.bytedance.bytesync.connection.service.ConnectionStateService;
import lib.bytedance.bytesync.connection.service.StartupService;
import lib.bytedance.bytesync.log.SyncLog;
import lib.infra.service.ServiceLocator;
import lib.sdk.bytesync.ByteSyncConfig;
import lib.sdk.bytesync.ByteSyncSdk;

public final class ByteSync {
    public static final SyncService service = new SyncServiceImpl();
    public static final Dispatcher dispatcher = new Dispatcher();
    public static volatile Context context;
    public static volatile SyncConfiguration configuration;

    private ByteSync() {
    }

    public static synchronized boolean isInited() {
        if (configuration != null) {
            return true;
        }
        if (!ByteSyncSdk.isInitialized()) {
            return false;
        }
        ByteSyncConfig config = ByteSyncSdk.config;
        context = ByteSyncSdk.application;
        configuration = new SyncConfiguration(config.aid, config.host);
        ((SyncServiceImpl) service).params = configuration;
        BridgeServices services = new BridgeServices(config.wsService);
        ServiceLocator.register(WsService.class, services);
        ServiceLocator.register(ConnectionStateService.class, services);
        ServiceLocator.register(StartupService.class, services);
        return true;
    }

    /** The sync SDK's own thread, which messages and tasks are posted to. */
    public static final class Dispatcher {
        private final WorkThread thread = new WorkThread("ByteSync-dispatch");

        public void start() {
            thread.getHandler();
        }

        public void post(Runnable task) {
            Handler handler = thread.getHandler();
            handler.post(task);
        }
    }

    /** The internal services, answered from the host app's websocket bridge. */
    static final class BridgeServices implements WsService, ConnectionStateService, StartupService {
        final WsBridge bridge;
        final List<Object> wsListeners = new CopyOnWriteArrayList<>();
        final List<ConnectionStateService.Listener> stateListeners = new CopyOnWriteArrayList<>();
        volatile String deviceId;

        BridgeServices(WsBridge bridge) {
            this.bridge = bridge;
        }

        @Override
        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        @Override
        public void start() {
            SyncLog.info("websocket bridge in use, connected: " + isConnected());
        }

        @Override
        public void removeListener(Object listener) {
            wsListeners.remove(listener);
        }

        @Override
        public boolean isConnected() {
            return bridge != null && bridge.isConnected();
        }

        @Override
        public void addListener(ConnectionStateService.Listener listener) {
            stateListeners.add(listener);
        }

        @Override
        public void onStart() {
            SyncLog.info("sync started, device id: " + deviceId);
        }
    }
}
