// Stand-in for lib.bytedance.ws.channel.WsChannelSdk, the websocket channel SDK's entry: the
// application and options it was set up with, its config and the dispatcher that starts the
// channels. The maker's websocket service does not run here, so starting opens no channel.
package lib.bytedance.ws.channel;

import android.app.Application;
import android.util.Log;

import java.util.Map;

public final class WsChannelSdk {
    public static volatile Application application;
    public static volatile Map<String, String> options;
    public static volatile Config config;
    public static final Dispatcher dispatcher = new Dispatcher();

    private WsChannelSdk() {
    }

    public static final class Config {
        /** Whether a channel is started as soon as its state is asked for. */
        public boolean autoStart;
    }

    public static final class Dispatcher {
        public void start(Application application, Map<String, String> params) {
            Log.i("WsChannelSdk", "websocket channel not available, not started: " + params);
        }
    }
}
